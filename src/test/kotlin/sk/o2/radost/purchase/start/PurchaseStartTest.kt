package sk.o2.radost.purchase.start

import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import sk.o2.base.di.Graphs
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.R
import sk.o2.radost.di.AppGraph
import sk.o2.radost.documenttypeselection.DocumentTypeSelectionController
import sk.o2.radost.intro.ui.IntroController
import sk.o2.radost.login.onboarding.alternative.OnboardingAlternativeLoginController
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.purchase.start.alternative.PurchaseAlternativeLetsGoController
import sk.o2.radost.purchase.start.alternative.PurchaseAlternativeStartDialogController
import sk.o2.radost.startAsNewProcess
import sk.o2.stubserver.WithStubServer

/**
 * After the contact data the customer chooses how to be verified: in the app
 * (the document choice follows), or at delivery (confirmed in a sheet, which replaces the purchase
 * with the intro and the alternative flow's login, whose purchase keeps the contact e-mail).
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseStartTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule(faceEngineStarted = true)

    @Test
    fun verifyingInTheAppLeadsToTheDocumentChoice() {
        val router = openVerificationChoice()
        val screen = router.backstack.last().controller as PurchaseStartController

        screen.viewModel.faceRecoClicked()

        awaitTop(router) { it is DocumentTypeSelectionController }
    }

    @Test
    fun verifyingAtDeliveryIsConfirmedAndStartsTheAlternativeLogin() {
        val router = openVerificationChoice()
        val screen = router.backstack.last().controller as PurchaseStartController

        screen.viewModel.alternativeStartClicked()
        val sheet = awaitTop(router) { it is PurchaseAlternativeStartDialogController } as PurchaseAlternativeStartDialogController
        sheet.dialog!!.findViewById<android.view.View>(R.id.dialogConfirmButton).performClick()

        // The confirm swaps the back stack at once; the login screen then logs in by itself and
        // opens the alternative let's-go screen, so it is checked before the main looper runs on.
        assertEquals(
            listOf(IntroController::class, OnboardingAlternativeLoginController::class),
            router.backstack.map { it.controller::class },
        )
        awaitTop(router) { it is PurchaseAlternativeLetsGoController }
        // The new purchase keeps the contact e-mail, which its pre-order checks verify.
        val state = runBlocking { Graphs.get<AppGraph>().onboardingFlowDaoFactory().getState().first() }!!
        assertEquals(OnboardingFlow.StartedVia.ALTERNATIVE to "jana@example.sk", state.startedVia to state.email)
    }

    /** A resumed purchase whose contact data are sent: the choice of verification is shown. */
    private fun openVerificationChoice(): Router {
        Graphs.get<AppGraph>().onboardingFlowDaoFactory().saveState(OnboardingFlow.State())
        val router = startAsNewProcess()
        val contact = awaitTop(router) { it is ContactDataController } as ContactDataController
        contact.viewModel.msisdnChanged("0901123456")
        contact.viewModel.emailChanged("jana@example.sk")
        contact.viewModel.registerEmailClicked("Súhlas", "Pokračovať")
        awaitTop(router) { it is PurchaseStartController }
        return router
    }

    private fun awaitTop(router: Router, until: (Controller) -> Boolean): Controller {
        for (attempt in 1..400) {
            ShadowLooper.idleMainLooper()
            router.backstack.lastOrNull()?.controller?.takeIf(until)?.let { return it }
            Thread.sleep(25)
        }
        error("Screen did not change: ${router.backstack.lastOrNull()?.controller}")
    }
}
