/*
 * Covers the paid-tariff path of the purchase. Once per class, a full tariff with the mala id is
 * added to the stub catalogue. The test then registers an identified person whose trial is used,
 * saves a state that marks the customer as already identified, and starts the app as a new
 * process. It waits for the tariff list to hold that tariff and opens the period sheet for a year.
 * It confirms through the sheet's target controller, and once the SIM choice screen is on top it
 * checks the stored tariff id and annual payment id.
 */
package sk.o2.radost.purchase.tariffselection

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.o2.base.di.Graphs
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.awaitMain
import sk.o2.radost.awaitTop
import sk.o2.radost.di.AppGraph
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.initialFaceRecoState
import sk.o2.radost.purchase.simorderselection.SimOrderSelectionController
import sk.o2.radost.purchase.tariffselection.dialog.TariffSelectionDialogController
import sk.o2.radost.startAsNewProcess
import sk.o2.radost.tariff.TimePeriod
import sk.o2.radost.tariff.malaTariffId
import sk.o2.stubserver.CatalogueArea
import sk.o2.stubserver.PurchaseArea
import sk.o2.stubserver.WithStubServer

/**
 * A customer whose free trial is used up picks a paid tariff: the pre-order checks open
 * the tariff list, the yearly period is confirmed in the sheet, and the purchase stores the tariff
 * with its annual payment and goes on to the choice of SIM.
 */
@RunWith(RobolectricTestRunner::class)
class TariffSelectionTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule(faceEngineStarted = true)

    @Test
    fun aTariffChosenForAYearIsStoredAndTheSimChoiceFollows() {
        val purchase = server.area<PurchaseArea>()
        purchase.identify("tuid-trial", PurchaseArea.Person("Jana", "Nová", "Hlavná", "1", "Bratislava", "81101", "SK"))
        // The used trial is set on the transaction that identify created, so the pre-order checks
        // lead to the paid tariff list.
        purchase.transactions.getValue("tuid-trial").hasUsedTrial = true
        val dao = Graphs.get<AppGraph>().onboardingFlowDaoFactory()
        dao.saveState(
            OnboardingFlow.State(faceRecoState = initialFaceRecoState("tuid-trial"), email = "jana@example.sk", customerAlreadyIdentified = true)
        )
        val router = startAsNewProcess()

        val screen = router.awaitTop { it is TariffSelectionController } as TariffSelectionController
        // The tariffs reach the screen's state later than the screen itself, so this waits until
        // the list holds the mala tariff and uses that entry.
        val mala = awaitMain { screen.viewModel.state.value.tariffs.firstOrNull { it.tariffId == malaTariffId } }
        TariffSelectionDialogReference(screen.viewModel)(mala, TimePeriod.YEAR)
        val sheet = router.awaitTop { it is TariffSelectionDialogController } as TariffSelectionDialogController
        // The sheet's confirm button hands the choice to the screen that opened it.
        (sheet.targetController as TariffSelectionDialogController.Listener).onTariffSelected(mala, true)

        router.awaitTop { it is SimOrderSelectionController }
        val stored = runBlocking { dao.getState().first() }!!
        assertEquals(malaTariffId, stored.tariffId)
        // Both sides may be null if the tariff has no annual payment; the stored id must equal the
        // id of the entry that was chosen.
        assertEquals(mala.annualPayment?.id, stored.annualPaymentPeriodId)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun prepareServer() {
            // Runs once on the shared stub server before any test, so the tariff is in the
            // catalogue before the app starts.
            server.area<CatalogueArea>().tariffs += CatalogueArea.fullTariff(
                id = malaTariffId.value, title = "Malá Radosť", price = 9.0, color = "#7b4cc2",
                data = "5 GB", voice = "100 min", euRoaming = "3 GB", unitPrice = 0.1,
            )
            server.area<CatalogueArea>().changed()
        }
    }
}
