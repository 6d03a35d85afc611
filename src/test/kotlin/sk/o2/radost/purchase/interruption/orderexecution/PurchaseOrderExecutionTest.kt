package sk.o2.radost.purchase.interruption.orderexecution

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.o2.base.di.Graphs
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.awaitTop
import sk.o2.radost.di.AppGraph
import sk.o2.radost.onboarding.exit.OnboardingExitDialogController
import sk.o2.radost.purchase.interruption.resumeAtThePreOrderChecks
import sk.o2.radost.purchase.ordercreated.ui.PurchaseOrderCreatedController
import sk.o2.stubserver.PurchaseArea
import sk.o2.stubserver.WithStubServer

/**
 * When the pre-order checks find the customer's order still being executed, an info screen
 * says so. Back there asks whether to quit the purchase; retry runs the checks again, which go on to
 * the created order once the backend has handled it.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseOrderExecutionTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule(faceEngineStarted = true)

    private val dao get() = Graphs.get<AppGraph>().onboardingFlowDaoFactory()

    @Test
    fun backAsksToQuitAndRetryChecksTheOrderAgain() {
        val purchase = server.area<PurchaseArea>()
        purchase.identify("tuid-8-7", PurchaseArea.Person("Jana", "Nová", "Hlavná", "1", "Bratislava", "81101", "SK"))
        val order = PurchaseArea.Order("O4:RA:PRP:TARIF:RADOST_MID", esim = false, retail = false, "8942100000123457", null, null, null, status = "ORDEREXECUTION")
        purchase.transactions.getValue("tuid-8-7").order = order

        // The info screen's progress animation never ends.
        val router = resumeAtThePreOrderChecks("tuid-8-7")
        val info = router.awaitTop { it is PurchaseOrderExecutionController && it.view != null } as PurchaseOrderExecutionController
        router.handleBack()
        router.awaitTop { it is OnboardingExitDialogController && it.view != null }
        router.handleBack()
        router.awaitTop { it === info }

        order.status = "ORDERHANDLING"
        info.viewModel.retryClicked()
        router.awaitTop { it is PurchaseOrderCreatedController }

        assertEquals(true, dao.loadState()?.orderCreated)
    }
}
