package sk.o2.radost.user.subscriberselection

import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.main.MainController
import sk.o2.radost.user.dashboard.Dashboard
import sk.o2.radost.user.dashboard.DashboardController
import sk.o2.radost.user.dashboard.LoggedInStart
import sk.o2.radost.user.dashboard.LoggedInStart.Companion.await
import sk.o2.radost.user.dashboard.consent.ConsentSelfCareDialogController
import sk.o2.radost.user.subscriberselection.adapter.SubscriberSelectionAdapter
import sk.o2.stubserver.AccountArea
import sk.o2.stubserver.AuthArea
import sk.o2.stubserver.ComplexArea
import sk.o2.stubserver.WithStubServer
import sk.o2.subscriber.SubscriberOverflowState

/**
 * From the app's start: a customer with two lines taps the dashboard's number switch, picks
 * the other line, and the loader selects it and rebuilds the main screen, whose dashboard shows it.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriberSelectionTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule()

    /** Logs [user] in, a customer with two lines (the first is the default one), and waits for the start-up popup. */
    private fun twoLines(user: String): LoggedInStart {
        server.area<AuthArea>().accounts[user] = AuthArea.Account("heslo", "id-$user")
        server.area<AccountArea>().parties["id-$user"] = AccountArea.party(
            "id-$user", user, customerId = "cu-$user", "$user-1" to "901000061", "$user-2" to "901000062",
        )
        server.area<ComplexArea>().of("$user-2").services.apply { clear() } +=
            ComplexArea.Service("DATA5", "Dáta 5 GB", "DATA_PREP", total = 5.0, remaining = 2.0, unit = "GB")
        val start = LoggedInStart(user, "heslo")
        // The start-up popup (the line's consents) comes first; the switch opens over it.
        start.top(ConsentSelfCareDialogController::class.java)
        return start
    }

    private fun dashboardOf(main: MainController) =
        await { main.childRouters.flatMap { it.backstack }.firstNotNullOfOrNull { it.controller as? DashboardController } }

    /** Opens the switch on [main]'s dashboard (what its toolbar button runs); the sheet once it lists both lines. */
    private fun LoggedInStart.openSwitch(main: MainController): SubscriberSelectionAdapter {
        val dashboard = dashboardOf(main)
        await { dashboard.viewModel.state.value.dashboard?.header?.overflowState as? SubscriberOverflowState.ShowOverflow }
        dashboard.viewModel.selectSubscriberClicked()
        val selection = await { router.backstack.firstNotNullOfOrNull { it.controller as? SubscriberSelectionController } }
        return await { (selection.binding?.recyclerView?.adapter as SubscriberSelectionAdapter?)?.takeIf { it.items.size == 2 } }
    }

    /** Picks the line [subscriber] in the switch on [main] and waits for the rebuilt main screen. */
    private fun LoggedInStart.switchTo(main: MainController, subscriber: String): MainController {
        val adapter = openSwitch(main)
        val list = (router.backstack.firstNotNullOf { it.controller as? SubscriberSelectionController }).binding!!.recyclerView
        val position = adapter.items.indexOfFirst { it.id.value.substringBefore(':') == subscriber }
        await { list.findViewHolderForAdapterPosition(position)?.itemView }.performClick()
        // The loader keeps its screen up for a moment (a delay on the main looper's clock).
        return await {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            (router.backstack.firstOrNull()?.controller as? MainController)?.takeIf { it !== main }
        }
    }

    /** The other line picked in the switch gets a new main screen, whose dashboard shows that line. */
    @Test
    fun theOtherLinePickedInTheSwitchGetsItsOwnMainScreen() {
        val start = twoLines("tomas")

        val rebuilt = start.switchTo(start.main, "tomas-2")

        val dashboard = dashboardOf(rebuilt)
        val body = await { dashboard.viewModel.state.value.dashboard?.body as? Dashboard.Body.Regular }
        val gigabyte = 1024L * 1024 * 1024
        assertEquals(
            listOf(Dashboard.DataUsageTile.Limited(2 * gigabyte, 5 * gigabyte, Dashboard.Resets.None, Dashboard.EuUsage.None)),
            body.dataUsageTiles,
        )
    }

    /** A line loaded already: switching back to it marks it as the selected line in the switch. */
    @Test
    fun switchingBackToALoadedLineMarksItSelected() {
        val start = twoLines("marta")
        val second = start.switchTo(start.main, "marta-2")

        val back = start.switchTo(second, "marta-1")

        val items = start.openSwitch(back).items
        assertEquals(listOf("marta-1"), items.filter { it.selected }.map { it.id.value.substringBefore(':') })
    }
}
