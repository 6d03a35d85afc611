package sk.o2.radost

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.bluelinelabs.conductor.Conductor
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import sk.o2.radost.login.onboarding.OnboardingLoginController
import sk.o2.radost.purchase.start.ContactDataController
import sk.o2.stubserver.DynamicLinkArea
import sk.o2.stubserver.WithStubServer

/**
 * A link the app does not know itself (a marketing short link) opens the app; MainActivity
 * has the backend resolve it, tracks the open (app_link_open) and routes the deep link it leads to
 * (here a partner's order link, which starts the onboarding login).
 */
@RunWith(RobolectricTestRunner::class)
class DynamicLinkTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule()

    @Test
    fun aShortLinkIsResolvedAndItsDeepLinkRouted() {
        server.area<DynamicLinkArea>().links["https://o2.example/short/abc"] =
            DynamicLinkArea.Link("https://shop.example/buy?organization=O&salesman=M", utmParams = mapOf("utm_source" to "sms"))
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://o2.example/short/abc")).setClass(context, MainActivity::class.java)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val router = Conductor.attachRouter(activity, activity.findViewById(R.id.controller_container), null)

        val looper = ShadowLooper.shadowMainLooper()
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline) {
            val root = router.backstack.firstOrNull()?.controller
            if (root is OnboardingLoginController || root is ContactDataController) {
                // The open is tracked with the campaign's parameters (the analytics agent's log).
                val events = ShadowLog.getLogsForTag("Dynatrace").map { it.msg }.filter { it.startsWith("Event app_link_open") }
                assertTrue(events.toString(), events.any { "\"utm_source\":\"sms\"" in it && "\"resolved\":\"true\"" in it })
                return
            }
            if (looper.isIdle) Thread.sleep(10) else looper.runOneTask()
        }
        fail("the resolved link was not routed: ${router.backstack.map { it.controller }}")
    }
}
