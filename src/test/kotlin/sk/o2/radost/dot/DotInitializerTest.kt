package sk.o2.radost.dot

import android.widget.TextView
import com.bribetra.android.dot.face.DotFace
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.o2.base.Fail
import sk.o2.base.di.Graphs
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.R
import sk.o2.radost.auth.di.OnboardingGraph
import sk.o2.radost.awaitMain
import sk.o2.radost.awaitTop
import sk.o2.radost.intro.ui.IntroController
import sk.o2.radost.login.onboarding.OnboardingLoginController
import sk.o2.radost.startAsNewProcess
import sk.o2.stubserver.WithStubServer

/**
 * Job 9.17: the purchase's graph starts the face engine that the capture steps run on; the engine
 * starts only with a valid licence and the app ships none that it takes, so ordering from the intro
 * ends on the purchase login's error, with no purchase graph.
 */
@RunWith(RobolectricTestRunner::class)
class DotInitializerTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule()

    @Test
    fun orderingMeetsTheEnginesRefusedLicence() {
        val router = startAsNewProcess()
        awaitMain { router.backstack.firstNotNullOfOrNull { it.controller as? IntroController } }.viewModel.order()

        val login = router.awaitTop { it is OnboardingLoginController } as OnboardingLoginController
        val error = awaitMain { login.viewModel.state.value.loginSignal as? Fail }.throwable

        assert(error is DotFace.InitializationException && "icence" in error.cause?.message.orEmpty()) { "$error" }
        awaitMain { login.view?.findViewById<TextView>(R.id.actionButton)?.text?.takeIf { it.isNotEmpty() } }
        assertEquals(login.activity!!.getString(R.string.common_try_again), login.view!!.findViewById<TextView>(R.id.actionButton).text.toString())
        assertNull(Graphs.getOrNull<OnboardingGraph>())
        assertFalse(DotFace.getInstance().isInitialized)
    }
}
