package sk.o2.radost.user.roaming

import android.content.Intent
import java.time.Duration
import org.robolectric.shadows.ShadowSystemClock
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sk.o2.formatter.formatPrice
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.R
import sk.o2.radost.awaitMain
import sk.o2.radost.user.dashboard.LoggedInStart
import sk.o2.radost.user.roaming.dialog.info.ZoneInfoDialogController
import sk.o2.radost.user.roaming.intro.RoamingIntroController
import sk.o2.radost.user.roaming.intro.RoamingIntroSearchAction
import sk.o2.radost.user.roaming.search.RoamingSearchController
import sk.o2.radost.user.roaming.zone1.RoamingZone1Controller
import sk.o2.stubserver.AccountArea
import sk.o2.stubserver.AuthArea
import sk.o2.stubserver.CatalogueArea
import sk.o2.stubserver.WithStubServer

/**
 * The Roaming tab from the app's start (logged in, on a phone that speaks Slovak), over the zone
 * prices of the stand-in catalogue: the guide's search field opens the country search, and a zone-1
 * country opens its zone screen, whose info icon opens zone 1's info sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "sk-w411dp-h891dp")
class RoamingTabTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule()

    @get:Rule
    val compose = createEmptyComposeRule()

    /** Roaming tab → guide → search → "Rakúsko" (zone 1) → the catalogue's EU data price → zone 1's info. */
    @Test
    fun aZoneOneCountryFoundFromTheGuideShowsTheEuDataPrice() {
        val (start, intro) = openRoamingTab()
        RoamingIntroSearchAction(awaitMain { intro.takeIf { it.isAttached }?.viewModel }).invoke()

        val search = awaitMain { start.router.backstack.last().controller as? RoamingSearchController }
        awaitMain { search.viewModel.state.value.filteredCountries.takeIf { it.isNotEmpty() } }
        // Frames come as the clock moves (the looper is idle between them).
        awaitMain {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16))
            compose.onAllNodesWithText("Rakúsko").fetchSemanticsNodes().takeIf { it.isNotEmpty() }
        }
        // The row's click handler (the guide's endless Lottie keeps the fade to the search, which
        // holds back touches, from ending on the test's clock).
        compose.onNodeWithText("Rakúsko").performSemanticsAction(SemanticsActions.OnClick)

        val zone1 = awaitMain { start.router.backstack.last().controller as? RoamingZone1Controller }
        val state = awaitMain { zone1.viewModel.state.value.takeIf { it.dataPrice != null } }
        assertEquals("Rakúsko", state.countryName)
        assertEquals(formatPrice(0.35, false), state.dataPrice)

        compose.onNodeWithContentDescription(start.activity.getString(R.string.roaming_zones_additional_info))
            .performSemanticsAction(SemanticsActions.OnClick)
        awaitMain { start.router.backstack.last().controller as? ZoneInfoDialogController }
        awaitMain { compose.onAllNodesWithText(start.activity.getString(R.string.roaming_zone_a)).fetchSemanticsNodes().takeIf { it.isNotEmpty() } }
    }

    /** Roaming tab → guide → the ship section's link → the ship roaming price page in a browser tab. */
    @Test
    fun theGuidesShipLinkOpensTheShipRoamingPage() {
        val (start, intro) = openRoamingTab()
        awaitMain { intro.takeIf { it.isAttached }?.viewModel?.state?.value?.roamingShipUrl }
        awaitMain {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16))
            compose.onAllNodesWithText(start.activity.getString(R.string.roaming_intro_ship_here)).fetchSemanticsNodes().takeIf { it.isNotEmpty() }
        }
        shadowOf(start.activity).clearNextStartedActivities()
        compose.onNodeWithText(start.activity.getString(R.string.roaming_intro_ship_here)).performSemanticsAction(SemanticsActions.OnClick)

        val opened = awaitMain { shadowOf(start.activity).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.carrier.example/roaming/roaming-na-lodiach", opened.dataString)
    }

    /** Logs a user in through the launcher and opens the roaming tab's guide. */
    private fun openRoamingTab(): Pair<LoggedInStart, RoamingIntroController> {
        server.area<AuthArea>().accounts["rita"] = AuthArea.Account("heslo", "id-rita")
        server.area<AccountArea>().parties["id-rita"] = AccountArea.party("id-rita", "rita", customerId = "cu-rita", "sub-rita" to "901000007")
        val start = LoggedInStart("rita", "heslo")
        start.dashboard

        start.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_roaming
        val intro = awaitMain { start.main.childRouters.flatMap { it.backstack }.firstNotNullOfOrNull { it.controller as? RoamingIntroController } }
        return start to intro
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun prepareServer() {
            // In the catalogue before the app starts, whose start fetches it.
            server.area<CatalogueArea>().set(
                "roamingZonePrices",
                Json.parseToJsonElement("""[{"zone":"Z1","type":"Data","price":0.35},{"zone":"Z2","type":"Data","price":2.0}]"""),
            )
        }
    }
}
