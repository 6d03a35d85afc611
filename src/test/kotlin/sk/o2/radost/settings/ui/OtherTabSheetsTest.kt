package sk.o2.radost.settings.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import com.bluelinelabs.conductor.Controller
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.R
import sk.o2.radost.main.MainController
import sk.o2.radost.settings.cardchange.ChangeCardController
import sk.o2.radost.settings.cardchange.dialog.CardRegistrationHintsDialogController
import sk.o2.radost.settings.portin.PortInController
import sk.o2.radost.settings.portin.PortInInfoDialog
import sk.o2.radost.settings.ui.OtherViewModel.State.OtherItem.Row.RowId
import sk.o2.radost.tariff.velkaTariffId
import sk.o2.radost.user.dashboard.LoggedInStart
import sk.o2.radost.user.dashboard.consent.ConsentSelfCareDialogController
import sk.o2.stubserver.AccountArea
import sk.o2.stubserver.AuthArea
import sk.o2.stubserver.CatalogueArea
import sk.o2.stubserver.StubServer
import sk.o2.text.Texts

/**
 * The information sheets of screens the Other tab opens, from the app's start: the card change's
 * registration hints (job 4.5) and the port-in's sheet on what to watch for (job 7.17).
 */
@RunWith(RobolectricTestRunner::class)
class OtherTabSheetsTest {
    @get:Rule
    val freshGraphs = FreshGraphsRule()

    @get:Rule
    val compose = createEmptyComposeRule()

    /** Logs [user] in, opens the Other tab and runs [row]'s click; [T] is the screen it opens. */
    private fun <T : Controller> openRow(user: String, row: RowId, screen: Class<T>): Pair<LoggedInStart, T> {
        server.area<AuthArea>().accounts[user] = AuthArea.Account("heslo", "id-$user")
        server.area<AccountArea>().parties["id-$user"] = AccountArea.party("id-$user", user, customerId = "cu-$user", "sub-$user" to "421901000001")
        val start = LoggedInStart(user, "heslo")
        val main = start.main
        // A new line's first start-up popup asks for the consents: the user accepts them all.
        start.top(ConsentSelfCareDialogController::class.java)
        compose.onNodeWithText(Texts.getText(R.string.consent_action_single_accept_all), ignoreCase = true)
            .performSemanticsAction(SemanticsActions.OnClick)
        start.top(MainController::class.java)
        main.binding!!.bottomNavigation.selectedItemId = R.id.action_other
        val other = LoggedInStart.await { main.childRouters.flatMap { it.backstack }.firstNotNullOfOrNull { it.controller as? OtherController } }
        LoggedInStart.await {
            other.viewModel.state.value.items.filterIsInstance<OtherViewModel.State.OtherItem.Row>().takeIf { rows -> rows.any { it.id == row } }
        }
        OtherRowActionHandler(other.viewModel)(row)
        return start to start.top(screen)
    }

    /**
     * Job 4.5: while no card is active, the card change's hint opens the card registration hints
     * sheet, whose button opens the support chat in the browser and closes the sheet.
     */
    @Test
    fun theCardChangeHintOpensTheHintsSheetWhoseButtonOpensTheChat() {
        val (start, changeCard) = openRow("dana", RowId.PAYMENT_CARD, ChangeCardController::class.java)

        LoggedInStart.await { changeCard.binding?.hintText?.takeIf { it.visibility == View.VISIBLE } }.performClick()
        val dialog = start.top(CardRegistrationHintsDialogController::class.java).dialog!!
        assertEquals(
            Texts.getText(R.string.card_registration_hints_first_attempt_title),
            dialog.findViewById<TextView>(R.id.cardRegistrationHintsFirstAttemptTitle).text.toString(),
        )

        dialog.findViewById<View>(R.id.cardRegistrationHintsChatBtn).performClick()
        // The chat address is resolved off the main thread and, the user being logged in, opened
        // through the sign-in page that carries it as the referrer.
        val opened = LoggedInStart.await { shadowOf(start.activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
        assertTrue(opened.data.toString(), opened.data?.getQueryParameter("referrerUrl")?.startsWith("https://") == true)
        assertTrue(opened.data.toString(), opened.data?.getQueryParameter("token") != null)
        LoggedInStart.await { start.router.backstack.none { it.controller is CardRegistrationHintsDialogController }.takeIf { it } }
    }

    /** Job 7.17: the port-in's title opens the sheet on porting a number; its button closes it. */
    @Test
    fun thePortInTitleOpensTheInfoSheet() {
        val (start, portIn) = openRow("rudo", RowId.PORT_IN, PortInController::class.java)

        LoggedInStart.await { portIn.binding }.titleText.performClick()
        val dialog = start.top(PortInInfoDialog::class.java).dialog!!
        assertEquals(Texts.getText(R.string.port_in_info_title), dialog.findViewById<TextView>(R.id.titleText).text.toString())

        dialog.findViewById<View>(R.id.closeButton).performClick()
        start.top(PortInController::class.java)
    }

    companion object {
        private lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StubServer().start()
            // The line's tariff (Veľká radosť), which the Other tab shows.
            server.area<CatalogueArea>().tariffs += CatalogueArea.fullTariff(
                id = velkaTariffId.value, title = "Veľká radosť", price = 15.0, color = "#0090d0",
                data = "20 GB", voice = "300 min", euRoaming = "10 GB", unitPrice = 0.1,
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
