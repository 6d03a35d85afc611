package sk.o2.radost.purchase.validations.ui

import com.bluelinelabs.conductor.Router
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.o2.base.di.Graphs
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.awaitTop
import sk.o2.radost.di.AppGraph
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.facereco.biometriccheck.BiometricCheckController
import sk.o2.radost.onboarding.initialFaceRecoState
import sk.o2.radost.purchase.simorderselection.SimOrderSelectionController
import sk.o2.radost.startAsNewProcess
import sk.o2.stubserver.PurchaseArea
import sk.o2.stubserver.WithStubServer

/**
 * After the face check the app resumes on the pre-order checks, which ask the backend for
 * the customer's order state: a new customer goes on to the choice of SIM with the address from
 * the document kept (a blacklisted one: PurchaseStopShopTest; one whose order is still
 * being executed: PurchaseOrderExecutionTest).
 */
@RunWith(RobolectricTestRunner::class)
class PreOrderChecksTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule(faceEngineStarted = true)

    @Test
    fun aNewCustomerGoesOnToTheSimChoiceWithTheDocumentsAddress() {
        server.area<PurchaseArea>().identify("tuid-new", PERSON)

        val router = resumeIdentifiedPurchase("tuid-new")
        router.awaitTop { it is SimOrderSelectionController }

        val stored = runBlocking { Graphs.get<AppGraph>().onboardingFlowDaoFactory().getState().first() }!!
        assertEquals("Jana", stored.firstName)
        assertEquals(OnboardingFlow.State.ShippingAddress("Hlavná", "1", "Bratislava", "81101", "SK"), stored.shippingAddress)
    }

    /**
     * A purchase whose face check has identified the customer (its result screen's continue, which
     * leads on to the checks), resumed by a new process.
     */
    private fun resumeIdentifiedPurchase(tuid: String): Router {
        Graphs.get<AppGraph>().onboardingFlowDaoFactory().saveState(
            OnboardingFlow.State(
                faceRecoState = initialFaceRecoState(tuid),
                email = "jana@example.sk",
                checkpoint = OnboardingFlow.Checkpoint.BIOMETRIC_CHECK,
            )
        )
        val first = startAsNewProcess()
        (first.awaitTop { it is BiometricCheckController && it.view != null } as BiometricCheckController).viewModel.continueClicked()
        first.awaitTop { it is SimOrderSelectionController }
        return startAsNewProcess()
    }

    companion object {
        private val PERSON = PurchaseArea.Person("Jana", "Nová", "Hlavná", "1", "Bratislava", "81101", "SK")
    }
}
