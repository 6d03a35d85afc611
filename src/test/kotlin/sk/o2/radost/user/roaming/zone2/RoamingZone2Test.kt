/*
 * Drives two zone-2 flows through the running app. openZone2 seeds the server's auth, account,
 * complex and service areas for one user, logs in, and walks from the Roaming tab through the
 * guide and the search to the RoamingZone2Controller. Each test then reads the view model's
 * serviceItems and clicks in the Compose UI. It waits for the expected dialog controller on top of
 * the router's backstack, then polls the server's ServiceArea until the product's state shows that
 * the backend call went through. prepareServer loads the catalogue entries for both product ids
 * once for the class.
 */
package sk.o2.radost.user.roaming.zone2

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.R
import sk.o2.radost.awaitMain
import sk.o2.radost.base.ui.SimpleDialogController
import sk.o2.radost.user.dashboard.LoggedInStart
import sk.o2.radost.user.roaming.dialog.activate.ActivateServiceDialogController
import sk.o2.radost.user.roaming.dialog.renew.RenewRoamingDialogController
import sk.o2.radost.user.roaming.intro.RoamingIntroController
import sk.o2.radost.user.roaming.intro.RoamingIntroSearchAction
import sk.o2.radost.user.roaming.search.RoamingSearchController
import sk.o2.stubserver.AccountArea
import sk.o2.stubserver.AuthArea
import sk.o2.stubserver.CatalogueArea
import sk.o2.stubserver.ComplexArea
import sk.o2.stubserver.ServiceArea
import sk.o2.stubserver.WithStubServer

/**
 * The zone-2 screen from the app's start (logged in: Roaming tab → guide's search → a zone-2
 * country), over the line's services at the stand-in server and the catalogue's service names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class RoamingZone2Test : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule()

    /**
     * An empty compose rule launches no activity of its own; it reaches the Compose content that
     * LoggedInStart's activity shows.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /** A zone-2 package from the list is confirmed in its sheet and activated at the backend. */
    @Test
    fun aZoneTwoPackageIsBoughtInItsSheet() {
        // Distinct user names keep the two tests' seeded accounts and products apart on the shared
        // server.
        val (start, zone2) = openZone2("rita")
        // awaitMain repeats the block until it yields non-null; filterIsInstance skips the list's
        // other item kinds.
        val item = awaitMain { zone2.viewModel.state.value.serviceItems.filterIsInstance<ServiceItem>().firstOrNull() }
        // This is the same text the next click targets, so the clicked row is this package.
        assertEquals("5 GB", item.shortName)

        compose.onNodeWithText("5 GB").performClick()
        awaitMain { start.router.backstack.last().controller as? ActivateServiceDialogController }
        // performSemanticsAction(OnClick) calls the button's click handler directly instead of
        // injecting a touch.
        compose.onNodeWithText(start.activity.getString(R.string.general_activate_button)).performSemanticsAction(SemanticsActions.OnClick)

        // The SimpleDialogController on top shows that the activation returned; the next wait
        // checks that the server recorded it.
        awaitMain { start.router.backstack.last().controller as? SimpleDialogController<*> }
        // The PACKAGE product is added without active = true, so the wait ends only once the
        // activation has made it active.
        awaitMain { server.area<ServiceArea>().products["id-rita"]!![PACKAGE]!!.takeIf { it.active } }
    }

    /** The used-up automatic package offers its renewal, which the sheet confirms. */
    @Test
    fun aUsedUpAutomaticPackageIsRenewedInItsSheet() {
        val (start, zone2) = openZone2("tomas")
        val automatic = awaitMain { zone2.viewModel.state.value.serviceItems.filterIsInstance<AutomaticServiceItem>().firstOrNull() }
        // The automatic service is seeded with 0.0 of 1.0 GB remaining and with reset among its
        // allowed modifications.
        assertTrue(automatic.isResetAvailable)

        // ignoreCase lets the lookup match the button in whatever case it is rendered.
        compose.onNodeWithText(start.activity.getString(R.string.roaming_zone2_renew_button), ignoreCase = true).performClick()
        awaitMain { start.router.backstack.last().controller as? RenewRoamingDialogController }
        // The sheet's own renew button (the screen's stays below it).
        compose.onAllNodesWithText(start.activity.getString(R.string.general_renew_button), ignoreCase = true).onLast()
            .performSemanticsAction(SemanticsActions.OnClick)

        awaitMain { start.router.backstack.last().controller as? SimpleDialogController<*> }
        // resets counts the renewals the server took, so exactly one means one renewal went
        // through.
        awaitMain { server.area<ServiceArea>().products["id-tomas"]!![AUTOMATIC]!!.takeIf { it.resets == 1 } }
    }

    /** Logs [user] in with a zone-2 package to buy and a used-up automatic package, and opens Serbia. */
    private fun openZone2(user: String): Pair<LoggedInStart, RoamingZone2Controller> {
        server.area<AuthArea>().accounts[user] = AuthArea.Account("heslo", "id-$user")
        server.area<AccountArea>().parties["id-$user"] = AccountArea.party("id-$user", user, customerId = "cu-$user", "sub-$user" to "901000007")
        // The subscriber gets two services: the zone-2 package, inactive and open to activation,
        // and the used-up automatic package at instance 7, with option ROAMING3 set to 1GB.
        server.area<ComplexArea>().of("sub-$user").services += listOf(
            ComplexArea.Service(PACKAGE, "5 GB", "DATA_ROAM_Z2", total = 5.0, remaining = 5.0, unit = "GB", active = false, allowedModification = "activate"),
            ComplexArea.Service(
                AUTOMATIC, "Automatický balík", "DATA_ROAM", total = 1.0, remaining = 0.0, unit = "GB", instanceId = 7,
                allowedModification = "modify,reset,deactivate", optionId = "ROAMING3", optionValue = "1GB",
            ),
        )
        // ServiceArea holds the same two products, with the automatic one active at instance 7.
        // The tests' final checks read these records.
        server.area<ServiceArea>().add("id-$user", ServiceArea.Product(PACKAGE, "5 GB"))
        server.area<ServiceArea>().add("id-$user", ServiceArea.Product(AUTOMATIC, "Automatický balík", active = true, instanceId = 7))
        val start = LoggedInStart(user, "heslo")
        start.dashboard

        // Setting selectedItemId on a BottomNavigationView acts like tapping the Roaming item.
        start.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_roaming
        val intro = awaitMain { start.main.childRouters.flatMap { it.backstack }.firstNotNullOfOrNull { it.controller as? RoamingIntroController } }
        // The search action needs the intro's view model, so the block waits until the controller
        // is attached.
        RoamingIntroSearchAction(awaitMain { intro.takeIf { it.isAttached }?.viewModel }).invoke()
        val search = awaitMain { start.router.backstack.last().controller as? RoamingSearchController }
        awaitMain { search.viewModel.state.value.filteredCountries.takeIf { it.isNotEmpty() } }
        search.viewModel.reduce { it.copy(query = "Serbia") } // what typing into the search field does (the device speaks English)
        // Only one country matches, so the single row with the test tag below is Serbia.
        awaitMain { search.viewModel.state.value.filteredCountries.takeIf { it.size == 1 } }
        compose.onNodeWithTag("roamingSearchScreenCountryRow").performSemanticsAction(SemanticsActions.OnClick)
        return start to awaitMain { start.router.backstack.last().controller as? RoamingZone2Controller }
    }

    companion object {
        /**
         * These remote product ids are shared by the catalogue, the complex and service areas and
         * the tests' lookups.
         */
        private const val PACKAGE = "O4:RA:PRP:PACK:INET_Z2_5GB"
        private const val AUTOMATIC = "O4:RA:PRP:INT_ROAMING3"

        @JvmStatic
        @BeforeClass
        fun prepareServer() {
            // The catalogue is set once per class, before any app start, because the app fetches
            // it when it starts. It names both products, gives the automatic one a reset action,
            // and lists the ROAMING3 option with its 1GB item.
            server.area<CatalogueArea>().set(
                "products",
                Json.parseToJsonElement(
                    """{"product":[
                        {"productId":"$PACKAGE","productName":"5 GB","productLongName":"5 GB v zóne 2 na 7 dní"},
                        {"productId":"$AUTOMATIC","productName":"Automatický balík","productLongName":"Automatický dátový balík",
                         "usageManagement":{"resetProductId":"$AUTOMATIC","action":"reset"}}],
                       "productOptions":[{"description":"ROAMING3","option":[
                        {"optionId":"1GB","optionName":"1 GB","optionLongName":"1 GB na 7 dní","optionAutoResetCount":0,"serviceProvider":"O2"}]}]}""",
                ),
            )
        }
    }
}
