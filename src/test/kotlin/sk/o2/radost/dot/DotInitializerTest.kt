package sk.o2.radost.dot

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.bribetra.android.dot.face.DotFace
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.o2.base.Fail
import sk.o2.base.di.GraphStore
import sk.o2.base.di.Graphs
import sk.o2.radost.App
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.R
import sk.o2.radost.auth.di.OnboardingGraph
import sk.o2.radost.awaitMain
import sk.o2.radost.awaitTop
import sk.o2.radost.intro.ui.IntroController
import sk.o2.radost.login.onboarding.OnboardingLoginController
import sk.o2.radost.startAsNewProcess
import sk.o2.radost.user.dashboard.LoggedInStart
import sk.o2.stubserver.AccountArea
import sk.o2.stubserver.AuthArea
import sk.o2.stubserver.WithStubServer

/**
 * The purchase's graph starts the face engine that the capture steps run on; the engine
 * starts only with a valid licence and the app ships none that it takes, so ordering from the intro
 * ends on the purchase login's error, with no purchase graph and no stored purchase: a retry meets
 * the refusal again, and a new process starts on the intro, where an existing customer logs in.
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

        login.view!!.findViewById<TextView>(R.id.actionButton).performClick()
        val again = awaitMain { (login.viewModel.state.value.loginSignal as? Fail)?.throwable?.takeIf { it !== error } }
        assert(again is DotFace.InitializationException) { "$again" }

        server.area<AuthArea>().accounts["jana"] = AuthArea.Account("heslo", "id-jana")
        server.area<AccountArea>().parties["id-jana"] = AccountArea.party("id-jana", "jana", customerId = "cu-jana", "sub-jana" to "901000061")
        Graphs.graphStore = GraphStore()
        ApplicationProvider.getApplicationContext<App>().onCreate()
        LoggedInStart("jana", "heslo").dashboard
    }
}
