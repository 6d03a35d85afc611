/*
 * Checks that the marketing terms sheet loads the marketing consent URL held in the catalogue. A
 * class-level setup puts that URL into CatalogueArea before the app starts. The test waits for the
 * app's product catalogue request to reach the server. It then pushes
 * MarketingTermsDialogController over a blank root and idles the main looper until the sheet's web
 * view has loaded the same URL.
 */
package sk.o2.radost.marketingterms

import android.os.Looper
import android.webkit.WebView
import com.bluelinelabs.conductor.RouterTransaction
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.radost.BlankController
import sk.o2.radost.ControllerHostActivity
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.R
import sk.o2.stubserver.CatalogueArea
import sk.o2.stubserver.WithStubServer

/**
 * From the app's start: the marketing terms sheet shows, in its web view, the marketing
 * consent address that the start's catalogue sync stored.
 */
@RunWith(RobolectricTestRunner::class)
class MarketingTermsTest : WithStubServer() {
    @get:Rule
    val freshGraphs = FreshGraphsRule()

    @Test
    fun theSheetLoadsTheCataloguesMarketingTerms() {
        // One 20-second deadline covers both waits below, so their combined time is bounded.
        val deadline = System.currentTimeMillis() + 20_000
        // Only sleeps, without idling the main looper, until the server has logged a call whose
        // path ends with the catalogue's endpoint.
        while (System.currentTimeMillis() < deadline && server.calls.none { it.path.endsWith("productCatalogue/1.0.0") }) {
            Thread.sleep(50)
        }
        val activity = Robolectric.buildActivity(ControllerHostActivity::class.java).setup().get()
        // A blank root gives the dialog a controller to sit above.
        activity.router.setRoot(RouterTransaction.with(BlankController()))
        val sheet = MarketingTermsDialogController()
        // The sheet instance is kept so its dialog and web view can be read after the push.
        activity.router.pushDialogOnce("marketing_terms") { sheet }

        // Reading the web view here relies on the push having already created the dialog.
        val webView = sheet.dialog!!.findViewById<WebView>(R.id.webView)
        // Idling the main looper lets the stored address reach the web view; the loop stops once
        // the shadow reports that URL or the deadline passes.
        while (System.currentTimeMillis() < deadline && shadowOf(webView).lastLoadedUrl != TERMS_URL) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // If the wait timed out, this assertion reports the URL actually loaded.
        assertEquals(TERMS_URL, shadowOf(webView).lastLoadedUrl)
    }

    companion object {
        private const val TERMS_URL = "https://terms.test/marketing"
        /** The stand-in server and its catalogue are there before Robolectric creates App. */
        @JvmStatic
        @BeforeClass
        fun prepareServer() {
            // The "urls" object holds only the marketing consent key, so the sheet has exactly one
            // address to pick up.
            server.area<CatalogueArea>().set("urls", buildJsonObject { put("o2_marketing_consent", TERMS_URL) })
        }
    }
}
