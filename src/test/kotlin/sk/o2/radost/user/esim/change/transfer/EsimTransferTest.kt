package sk.o2.radost.user.esim.change.transfer

import device.EuiccChip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.R
import sk.o2.radost.settings.ui.OtherController
import sk.o2.radost.settings.ui.OtherRowActionHandler
import sk.o2.radost.settings.ui.OtherViewModel.State.OtherItem.Row.RowId
import sk.o2.radost.tariff.velkaTariffId
import sk.o2.radost.user.dashboard.LoggedInStart
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.user.esim.change.emailconfirmation.EsimEmailConfirmationController
import sk.o2.radost.user.esim.change.insertcode.EsimInsertCodeController
import sk.o2.radost.user.esim.change.install.EsimChangeInstallController
import sk.o2.stubserver.AccountArea
import sk.o2.stubserver.AuthArea
import sk.o2.stubserver.CatalogueArea
import sk.o2.stubserver.EsimArea
import sk.o2.stubserver.WithStubServer

/**
 * From the app's start: the Other tab's "eSIM transfer" row opens the eSIM change for a
 * line that runs on an eSIM already (the move wording), and its start asks the stand-in server
 * for the change, which e-mails the PIN, and the e-mail confirmation step opens; the code typed on
 * the next screen is accepted and the install starts.
 */
@RunWith(RobolectricTestRunner::class)
class EsimTransferTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule()

    @Test
    fun theTransferRowStartsTheChangeForALineOnAnEsim() {
        EuiccChip.enabled = true
        server.area<AuthArea>().accounts["ema"] = AuthArea.Account("heslo", "id-ema")
        server.area<AccountArea>().parties["id-ema"] = AccountArea.party("id-ema", "ema", customerId = "cu-ema", "sub-ema" to "901000009")
        val start = LoggedInStart("ema", "heslo")
        val main = start.main

        main.binding!!.bottomNavigation.selectedItemId = R.id.action_other
        val other = LoggedInStart.await { main.childRouters.flatMap { it.backstack }.firstNotNullOfOrNull { it.controller as? OtherController } }
        LoggedInStart.await { other.viewModel.state.value.items.takeIf { it.isNotEmpty() } }
        // What the row's click runs (OtherScreen's onRowClick).
        OtherRowActionHandler(other.viewModel)(RowId.ESIM_TRANSFER)

        val change = start.top(EsimStartChangeController::class.java)
        assertTrue("move wording", LoggedInStart.await { change.viewModel.state.value.takeIf { it.hasEsim } }.hasEsim)
        change.viewModel.startInstall()

        val confirmation = start.top(EsimEmailConfirmationController::class.java)
        assertEquals(1, server.area<EsimArea>().changes.size)
        // What the screen's button runs; then the e-mailed code is typed digit by digit and checked.
        val mail = server.area<EsimArea>().outbox.single().second
        confirmation.router.pushController(fadeTransaction(EsimInsertCodeController()))
        val insertCode = start.top(EsimInsertCodeController::class.java)
        // The screen names the address the code went to: the line's e-mail from its complex.
        assertEquals(server.area<EsimArea>().outbox.single().first, LoggedInStart.await { insertCode.viewModel.state.value.email.ifEmpty { null } })
        val code = mail.filter(Char::isDigit)
        code.forEachIndexed { index, digit ->
            insertCode.viewModel.reduce { it.copy(simInput = it.simInput.toMutableList().also { input -> input[index] = digit }) }
        }
        assertTrue(insertCode.viewModel.state.value.isSimInputComplete)
        insertCode.viewModel.verifyCode(insertCode.viewModel.state.value)
        start.top(EsimChangeInstallController::class.java)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun prepareServer() {
            // The Other tab shows its rows once the line's tariff (Veľká radosť) is in the catalogue.
            server.area<CatalogueArea>().tariffs += CatalogueArea.fullTariff(
                id = velkaTariffId.value, title = "Veľká radosť", price = 15.0, color = "#0090d0",
                data = "20 GB", voice = "300 min", euRoaming = "10 GB", unitPrice = 0.1,
            )
            server.area<CatalogueArea>().changed()
        }
    }
}
