/*
 * Opens MainActivity with a VIEW intent whose query carries organization and salesman, and
 * attaches a router to its controller container. It then steps the main looper until
 * ContactDataController is on top. Once that screen is shown, the test reads the stored onboarding
 * state through AppGraph's DAO factory. It expects the reward to hold both link values unchanged.
 */
package sk.o2.radost.login.onboarding

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Router
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import sk.o2.base.di.Graphs
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.MainActivity
import sk.o2.radost.R
import sk.o2.radost.di.AppGraph
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.purchase.start.ContactDataController
import sk.o2.stubserver.WithStubServer

/**
 * A sales partner's link (organization and salesman) opens the onboarding login, which
 * starts a purchase session that carries the partner, for the order to name.
 */
@RunWith(RobolectricTestRunner::class)
class RewardedLoginTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule(faceEngineStarted = true)

    @Test
    fun aSalesPartnersLinkStartsARewardedPurchase() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/buy?organization=ORG-7&salesman=S-42"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        // The router is attached to the activity's controller container so the test can inspect
        // its back stack.
        val router = Conductor.attachRouter(activity, activity.findViewById<ViewGroup>(R.id.controller_container), null)

        // The check only passes when the purchase screen is on top, which proves the link led into
        // the purchase rather than stopping earlier.
        awaitTop(router) { it is ContactDataController }

        // loadState may return null when no purchase is stored, in which case the reward reads as
        // null and the comparison fails.
        assertEquals(
            OnboardingFlow.State.Reward(organization = "ORG-7", salesman = "S-42"),
            Graphs.get<AppGraph>().onboardingFlowDaoFactory().loadState()?.reward,
        )
    }

    // One main-looper task at a time: the purchase screens' animations keep the looper from idling.
    private fun awaitTop(router: Router, until: (Any?) -> Boolean) {
        // Steps the shadow main looper directly, because a single idle() call would not return
        // here.
        val looper = ShadowLooper.shadowMainLooper()
        val deadline = System.currentTimeMillis() + 20_000
        // Polls for up to 20 seconds. When the looper has nothing queued, a 10 ms sleep gives
        // background threads time to post work; otherwise exactly one task runs and the top
        // controller is checked again.
        while (System.currentTimeMillis() < deadline) {
            if (until(router.backstack.lastOrNull()?.controller)) return
            if (looper.isIdle) Thread.sleep(10) else looper.runOneTask()
        }
        // On timeout the error names the controller that was on top, which shows where the flow
        // stopped.
        error("Screen did not change: ${router.backstack.lastOrNull()?.controller}")
    }
}
