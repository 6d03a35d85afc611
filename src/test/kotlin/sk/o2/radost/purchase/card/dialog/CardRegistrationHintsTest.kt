/*
 * Exercises two parts of the purchase card step under Robolectric against the stub server. The
 * first test saves a delivered-SIM purchase, opens the card screen in a host activity and starts
 * registration with the consent text. It then plays the gateway's redirect by hand and takes the
 * error sheet's first button on to the order-created screen. The second test pushes the hints
 * sheet alone over a blank root and polls for the browser intent that its button starts. The
 * class-level setup puts the consent key into the stub server's configuration before any test
 * runs.
 */
package sk.o2.radost.purchase.card.dialog

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.bluelinelabs.conductor.RouterTransaction
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import sk.o2.base.di.GraphStore
import sk.o2.base.di.Graphs
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.radost.App
import sk.o2.radost.BlankController
import sk.o2.radost.ControllerHostActivity
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.R
import sk.o2.radost.awaitTop
import sk.o2.radost.base.ui.cardregistration.CardRegistrationErrorDialogController
import sk.o2.radost.base.ui.cardregistration.RegisterCardGatewayController
import sk.o2.radost.di.AppGraph
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.initialFaceRecoState
import sk.o2.radost.purchase.card.PurchaseCardController
import sk.o2.radost.purchase.card.RegisterCardHandler
import sk.o2.radost.purchase.ordercreated.ui.PurchaseOrderCreatedController
import sk.o2.stubserver.ConfigArea
import sk.o2.stubserver.PurchaseArea
import sk.o2.stubserver.WithStubServer
import sk.o2.tariff.TariffId
import sk.o2.text.Texts

/**
 * The purchase's card step: the bank's gateway declines the card and returns to the app
 * through its failure address; the error sheet's "register later" leads on to the order and
 * the order-created screen. Its hints sheet lists what to check when the bank refuses the card, and
 * its button opens the support chat in the browser and closes the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class CardRegistrationHintsTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule(faceEngineStarted = true)

    @Test
    fun aDeclinedCardIsRegisteredLaterAndTheOrderIsCreated() {
        val dao = Graphs.get<AppGraph>().onboardingFlowDaoFactory()
        dao.saveState(
            OnboardingFlow.State(
                faceRecoState = initialFaceRecoState("tuid-8-12"),
                tariffId = TariffId("O4:RA:PRP:TARIF:RADOST_MID"),
                email = "jana@example.sk",
                shippingAddress = OnboardingFlow.State.ShippingAddress("Hlavná", "1", "Bratislava", "81101", "SK"),
                purchaseType = OnboardingFlow.State.PurchaseType.DELIVER_SIM,
            )
        )
        Graphs.graphStore = GraphStore()
        ApplicationProvider.getApplicationContext<App>().onCreate()
        // The host activity exposes its Conductor router, so screens can be set as the root
        // without the app's own navigation.
        val router = Robolectric.buildActivity(ControllerHostActivity::class.java).setup().get().router
        router.setRoot(RouterTransaction.with(PurchaseCardController(Bundle())))
        val card = router.awaitTop { it is PurchaseCardController } as PurchaseCardController
        // The handler is called with the consent string from the app's texts, as the card screen
        // would pass it; this is what pushes the gateway controller.
        RegisterCardHandler(card.viewModel)(Texts.getText(R.string.purchase_card_consent))

        // The gateway page, as the web view loads it: the bank declines and redirects to the app.
        val gateway = router.awaitTop { it is RegisterCardGatewayController && it.view != null }
        // The gateway controller's view is a WebView; its shadow records the URL it was last asked
        // to load.
        val webView = gateway.view as WebView
        val page = URL(shadowOf(webView).lastLoadedUrl).openConnection() as HttpURLConnection
        // With redirects off, the stub server's redirect stays visible: its target is read from
        // the Location header instead of being fetched.
        page.instanceFollowRedirects = false
        @Suppress("DEPRECATION")
        webView.webViewClient.shouldOverrideUrlLoading(webView, page.getHeaderField("Location"))
        val sheet = router.awaitTop { it is CardRegistrationErrorDialogController } as CardRegistrationErrorDialogController
        // The click goes to the first button of the dialog's view; the test then expects the
        // order-created screen.
        sheet.dialog!!.findViewById<View>(R.id.firstButton).performClick()
        router.awaitTop { it is PurchaseOrderCreatedController }

        // getValue throws if the stub server never recorded a transaction for this tuid.
        val order = server.area<PurchaseArea>().transactions.getValue("tuid-8-12").order!!
        assertEquals("O4:RA:PRP:TARIF:RADOST_MID", order.tariffId)
        // No card was registered, so the order sent to the server carries no payment id.
        assertNull(order.paymentId)
    }

    @Test
    fun hintsButtonOpensTheSupportChatAndClosesTheSheet() {
        val activity = Robolectric.buildActivity(ControllerHostActivity::class.java).setup().get()
        // The blank root gives the sheet a screen to sit over; this test saves no purchase state.
        activity.router.setRoot(RouterTransaction.with(BlankController()))
        // As the purchase card screen's hints button does (ShowRegistrationHints).
        activity.router.pushDialogOnce("card_registration_hints") { OnboardingCardRegistrationHintsDialogController() }
        // One idle lets the pushed dialog controller attach and create its dialog, so sheet.dialog
        // is not null below.
        ShadowLooper.idleMainLooper()

        val sheet = activity.router.backstack.last().controller as OnboardingCardRegistrationHintsDialogController
        val dialog = sheet.dialog!!
        assertEquals(Texts.getText(R.string.card_registration_hint_1), dialog.findViewById<TextView>(R.id.hint_one).text.toString())
        // Only the first and twelfth hints are compared with their texts.
        assertEquals(Texts.getText(R.string.card_registration_hint_12), dialog.findViewById<TextView>(R.id.hint_twelve).text.toString())

        dialog.findViewById<View>(R.id.hints_confirm_button).performClick()
        // The chat address is resolved off the main thread, then the browser opens.
        var opened: Intent? = null
        // Polls up to 200 rounds with a 25 ms sleep, about 5 seconds in all. Each round idles the
        // main looper so posted work runs. nextStartedActivity is read only until an intent is
        // seen, because reading it takes the intent off Robolectric's queue.
        for (attempt in 1..200) {
            ShadowLooper.idleMainLooper()
            opened = opened ?: shadowOf(activity).nextStartedActivity
            if (opened != null) break
            Thread.sleep(25)
        }
        // One more idle lets the sheet's dismissal, posted after the browser starts, run before
        // the backstack is checked.
        ShadowLooper.idleMainLooper()

        assertEquals(Intent.ACTION_VIEW, opened?.action)
        // The URI is the failure message, so a failed run shows what was opened; only its https
        // scheme is checked.
        assertTrue(opened?.data.toString(), opened?.data?.scheme == "https")
        assertTrue(activity.router.backstack.none { it.controller is OnboardingCardRegistrationHintsDialogController })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun prepareServer() {
            // The backend's configuration names the current card consent, which a card registration sends.
            server.area<ConfigArea>().values["PG.consent.latest"] = JsonPrimitive("card-consent-3")
        }
    }
}
