package sk.o2.radost

import com.bluelinelabs.conductor.Router
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import sk.o2.base.di.Graphs
import sk.o2.radost.di.AppGraph
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.OnboardingFlow.State.SimType.Esim
import sk.o2.radost.purchase.ordercreated.ui.esim.verification.EsimEmailVerificationController
import sk.o2.stubserver.WithStubServer

/**
 * A purchase left midway reopens at its saved place. An eSIM order whose verification
 * e-mail was sent reopens at the e-mail verification, even though an identity step was the last
 * checkpoint saved (the created order comes first).
 */
@RunWith(RobolectricTestRunner::class)
class ResumePurchaseTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule(faceEngineStarted = true)

    @Test
    fun anEsimOrderReopensAtItsEmailVerification() {
        Graphs.get<AppGraph>().onboardingFlowDaoFactory().saveState(
            OnboardingFlow.State(
                checkpoint = OnboardingFlow.Checkpoint.LIVENESS_CHECK,
                orderCreated = true,
                purchaseType = OnboardingFlow.State.PurchaseType.E_SIM,
                simType = Esim(validationToken = "token-1", status = Esim.Status.VERIFICATION_EMAIL_SENT),
            ),
        )
        // A new process over what is stored, then the launcher's activity.
        val router = startAsNewProcess()

        awaitTop(router) { it is EsimEmailVerificationController }
    }

    // One main-looper task at a time: the purchase screens' animations keep the looper from idling.
    private fun awaitTop(router: Router, until: (Any?) -> Boolean) {
        val looper = ShadowLooper.shadowMainLooper()
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            if (until(router.backstack.lastOrNull()?.controller)) return
            if (looper.isIdle) Thread.sleep(10) else looper.runOneTask()
        }
        error("Screen did not change: ${router.backstack.lastOrNull()?.controller}")
    }
}
