/*
 * Runs the call blocker list from a real logged-in app start. The stub server holds the account,
 * the blocked-prefix config and the catalogue tariff, and Robolectric's RoleManager shadow holds
 * the call-screening role. The test waits until screenCall blocks a number with the configured
 * prefix, which proves the config sync has finished. It then opens the Other tab and runs the call
 * blocker row's action. On the QuasaVelController screen it checks the listed call, turns the
 * blocker off and on through the confirm sheets (on re-requests the role), and opens the info
 * sheet. Each step waits with await on view model state or views before the next one.
 */
package sk.o2.radost.user.quasavel.list

import android.app.Activity
import android.app.role.RoleManager
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.o2.base.di.Graphs
import sk.o2.quasavel.QuasaVel
import sk.o2.quasavel.di.QuasaVelGraph
import sk.o2.quasavel.ui.list.BlockedCallItem
import sk.o2.quasavel.ui.list.DateItem
import sk.o2.radost.App
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.R
import sk.o2.radost.base.ui.SimpleDialogController
import sk.o2.radost.settings.ui.OtherController
import sk.o2.radost.settings.ui.OtherRowActionHandler
import sk.o2.radost.settings.ui.OtherViewModel.State.OtherItem.Row
import sk.o2.radost.settings.ui.OtherViewModel.State.OtherItem.Row.RowId
import sk.o2.radost.tariff.velkaTariffId
import sk.o2.radost.user.dashboard.LoggedInStart
import sk.o2.radost.user.dashboard.LoggedInStart.Companion.await
import sk.o2.stubserver.AccountArea
import sk.o2.stubserver.AuthArea
import sk.o2.stubserver.CatalogueArea
import sk.o2.stubserver.ConfigArea
import sk.o2.stubserver.WithStubServer

/**
 * From the app's start: with the call blocker on and a call from a configured prefix
 * blocked, the Other tab's "call blocker" row opens the blocked calls under their day; the blocker is
 * turned off and on again through the confirm sheets (on: the call-screening role is asked for), and
 * the info sheet opens.
 */
@RunWith(RobolectricTestRunner::class)
class QuasaVelListTest : WithStubServer() {

    /**
     * Graphs.get below returns the graphs managed under this rule.
     */
    @get:Rule
    val freshGraphs = FreshGraphsRule()

    @Test
    fun theCallBlockerRowListsBlockedCallsAndTurnsTheBlockerOffAndOn() {
        // The login account for this test. Its user id keys the party record on the next line.
        server.area<AuthArea>().accounts["ivo"] = AuthArea.Account("heslo", "id-ivo")
        // The party's one customer and one line. The app loads them after login.
        server.area<AccountArea>().parties["id-ivo"] = AccountArea.party("id-ivo", "ivo", customerId = "cu-ivo", "sub-ivo" to "901000013")
        // The RoleManager shadow of the app context. Through it the test decides which roles
        // Android offers and holds.
        val roles = shadowOf(ApplicationProvider.getApplicationContext<App>().getSystemService(RoleManager::class.java))
        roles.addAvailableRole(RoleManager.ROLE_CALL_SCREENING)
        // Held before start, so the blocker is in Enabled(isWorking = true) when the list opens.
        roles.addHeldRole(RoleManager.ROLE_CALL_SCREENING)
        val quasaVel = Graphs.get<QuasaVelGraph>().quasaVel
        // Tells QuasaVel the role was granted before the app starts, so the blocker is already on.
        quasaVel.onRoleGranted()
        val start = LoggedInStart("ivo", "heslo")
        // Reading start.main runs login through to the main screen.
        val main = start.main
        // The start's configuration sync brings the blocked prefixes.
        await { runBlocking { quasaVel.screenCall("+421850123456") }.takeIf { it } }

        main.binding!!.bottomNavigation.selectedItemId = R.id.action_other
        // OtherController lives in one of the main screen's child routers, so every child
        // backstack is searched.
        val other = await { main.childRouters.flatMap { it.backstack }.firstNotNullOfOrNull { it.controller as? OtherController } }
        // Waits until the view model has built its rows and the CALL_BLOCKER row is among them.
        await { other.viewModel.state.value.items.filterIsInstance<Row>().takeIf { rows -> rows.any { it.id == RowId.CALL_BLOCKER } } }
        // What the row's click runs (OtherScreen's onRowClick).
        OtherRowActionHandler(other.viewModel)(RowId.CALL_BLOCKER)

        val screen = start.top(QuasaVelController::class.java)
        // Waits until the blocked call has been loaded into the list.
        val state = await { screen.viewModel.state.value.takeIf { !it.items.isNullOrEmpty() } }
        assertEquals(QuasaVel.State.Enabled(isWorking = true), state.callBlockState)
        // A DateItem heads the list, with the call under it.
        assertTrue(state.items!![0] is DateItem)
        // The stored number omits the "+421" country prefix: "+421850123456" becomes "850123456".
        assertEquals("850123456", (state.items!![1] as BlockedCallItem).record.msisdn.value)
        // On screen the number gets a leading 0 and is grouped 4-3-3 with non-breaking spaces.
        await { screen.binding!!.recyclerView.findViewById<TextView>(sk.o2.quasavel.R.id.number)?.text?.toString()?.takeIf { it == "0850\u00A0123\u00A0456" } }

        // Off: the confirm sheet's button.
        screen.binding!!.tertiaryButton.performClick()
        // The first button of the confirm sheet approves turning the blocker off.
        start.top(SimpleDialogController::class.java).dialog!!.findViewById<Button>(R.id.firstButton).performClick()
        await { screen.viewModel.state.value.takeIf { it.callBlockState == QuasaVel.State.Disabled } }
        // Once the blocker is off, the secondary button is shown; it turns the blocker on.
        await { screen.binding?.secondaryButton?.takeIf { it.visibility == View.VISIBLE } }

        // On: the confirm sheet asks Android for the role, which is granted.
        roles.removeHeldRole(RoleManager.ROLE_CALL_SCREENING)
        screen.binding!!.secondaryButton.performClick()
        start.top(SimpleDialogController::class.java).dialog!!.findViewById<Button>(R.id.firstButton).performClick()
        // Confirming starts the RoleManager request activity for a result.
        val asked = await { shadowOf(start.activity).nextStartedActivityForResult }
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, asked.intent.action)
        roles.addHeldRole(RoleManager.ROLE_CALL_SCREENING)
        // Granting the role first and then delivering RESULT_OK lets the role check after the
        // result find it held.
        shadowOf(start.activity).receiveResult(asked.intent, Activity.RESULT_OK, null)
        await { screen.viewModel.state.value.takeIf { it.callBlockState == QuasaVel.State.Enabled(isWorking = true) } }
        // QuasaVel's own state agrees with the screen's state.
        assertEquals(QuasaVel.State.Enabled(isWorking = true), runBlocking { quasaVel.state.first() })

        screen.binding!!.primaryButton.performClick()
        // Finds the info dialog controller as the top controller.
        start.top(QuasaVelInfoDetailDialogController::class.java)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun prepareServer() {
            // The config value is a JSON string that holds an array with one prefix.
            server.area<ConfigArea>().values["blocked_call_prefixes"] = JsonPrimitive("""["+421850"]""")
            // The Other tab shows its rows once the line's tariff (Veľká radosť) is in the catalogue.
            server.area<CatalogueArea>().tariffs += CatalogueArea.fullTariff(
                id = velkaTariffId.value, title = "Veľká radosť", price = 15.0, color = "#0090d0",
                data = "20 GB", voice = "300 min", euRoaming = "10 GB", unitPrice = 0.1,
            )
            server.area<CatalogueArea>().changed()
        }
    }
}
