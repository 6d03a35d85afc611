package sk.o2.radost.settings.ui

import android.widget.Button
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import com.bluelinelabs.conductor.Controller
import kotlinx.serialization.json.jsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.R
import sk.o2.radost.main.MainController
import sk.o2.radost.settings.tariffchange.TariffChangeController
import sk.o2.radost.settings.tariffchange.dialog.TariffChangeConfirmationDialogController
import sk.o2.radost.settings.tariffchange.dialog.TariffChangeDialogController
import sk.o2.radost.settings.ui.OtherViewModel.State.OtherItem.Row.RowId
import sk.o2.radost.tariff.malaTariffId
import sk.o2.radost.tariff.velkaTariffId
import sk.o2.radost.user.dashboard.LoggedInStart
import sk.o2.radost.user.dashboard.consent.ConsentSelfCareDialogController
import sk.o2.stubserver.AccountArea
import sk.o2.stubserver.AuthArea
import sk.o2.stubserver.CatalogueArea
import sk.o2.stubserver.SettingsArea
import sk.o2.stubserver.StubServer
import sk.o2.text.Texts

/**
 * Job 7.3 from the app's start: the Other tab's "tariff change" row, a tariff picked in the list,
 * its sheet and the confirmation; the change goes to the stand-in server with the user's token.
 * Same start and helpers as OtherTabTest.
 */
@RunWith(RobolectricTestRunner::class)
class OtherTabTariffChangeTest {
    @get:Rule
    val freshGraphs = FreshGraphsRule()

    @get:Rule
    val compose = createEmptyComposeRule()

    private val settings get() = server.area<SettingsArea>()

    /** Logs [user] in; their one line (sub-<user>) pays Veľká radosť monthly. */
    private fun loggedIn(user: String): LoggedInStart {
        server.area<AuthArea>().accounts[user] = AuthArea.Account("heslo", "id-$user")
        server.area<AccountArea>().parties["id-$user"] = AccountArea.party("id-$user", user, customerId = "cu-$user", "sub-$user" to MSISDN)
        return LoggedInStart(user, "heslo")
    }

    /** Opens the Other tab, waits for [row] and runs its click; [T] is the screen it opens. */
    private fun <T : Controller> LoggedInStart.openRow(row: RowId, screen: Class<T>): T {
        val main = main
        // A new line's first start-up popup asks for the consents: the user accepts them all.
        top(ConsentSelfCareDialogController::class.java)
        compose.onNodeWithText(Texts.getText(R.string.consent_action_single_accept_all), ignoreCase = true).click()
        top(MainController::class.java)
        main.binding!!.bottomNavigation.selectedItemId = R.id.action_other
        val other = LoggedInStart.await { main.childRouters.flatMap { it.backstack }.firstNotNullOfOrNull { it.controller as? OtherController } }
        LoggedInStart.await {
            other.viewModel.state.value.items.filterIsInstance<OtherViewModel.State.OtherItem.Row>().takeIf { rows -> rows.any { it.id == row } }
        }
        OtherRowActionHandler(other.viewModel)(row)
        return top(screen)
    }

    /** A tap on the node: its click handler runs (a sheet's content may lie below the test screen's edge). */
    private fun SemanticsNodeInteraction.click() = performSemanticsAction(SemanticsActions.OnClick)

    /** Job 7.3: another tariff, picked monthly and confirmed, is requested, and the app returns to the tabs. */
    @Test
    fun aTariffPickedAndConfirmedIsRequestedAndTheTabsReturn() {
        val start = loggedIn("tomas")
        val change = start.openRow(RowId.TARIFF_CHANGE, TariffChangeController::class.java)
        LoggedInStart.await { change.viewModel.state.value.takeIf { it.tariffs.size == 2 && it.activeTariff != null } }

        compose.onAllNodesWithText(MALA)[0].click()
        start.top(TariffChangeDialogController::class.java)
        // The sheet's button for a monthly tariff of another kind.
        val select = Texts.getText(R.string.common_select)
        LoggedInStart.await { compose.onAllNodesWithText(select, ignoreCase = true).fetchSemanticsNodes().takeIf { it.isNotEmpty() } }
        compose.onNodeWithText(select, ignoreCase = true).click()
        val confirmation = start.top(TariffChangeConfirmationDialogController::class.java)
        confirmation.dialog!!.findViewById<Button>(R.id.firstButton).performClick()

        start.top(MainController::class.java)
        val request = settings.tariffChanges.single().second
        assertEquals(velkaTariffId.value, request["oldTariffId"]!!.jsonPrimitive.content)
        assertEquals(malaTariffId.value, request["newTariffId"]!!.jsonPrimitive.content)
    }

    companion object {
        private const val MSISDN = "421901000001"
        private const val MALA = "Malá radosť"
        private lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StubServer().start()
            server.area<CatalogueArea>().tariffs += listOf(
                CatalogueArea.fullTariff(
                    id = velkaTariffId.value, title = "Veľká radosť", price = 15.0, color = "#0090d0",
                    data = "20 GB", voice = "300 min", euRoaming = "10 GB", unitPrice = 0.1,
                ),
                CatalogueArea.fullTariff(
                    id = malaTariffId.value, title = MALA, price = 9.0, color = "#7b4cc2",
                    data = "5 GB", voice = "100 min", euRoaming = "3 GB", unitPrice = 0.1,
                ),
            )
            server.area<CatalogueArea>().changed()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
        }
    }
}
