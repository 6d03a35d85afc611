package sk.o2.radost.user.subscriberselection

import java.util.concurrent.TimeUnit
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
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
import sk.o2.stubserver.StubServer
import sk.o2.subscriber.SubscriberOverflowState

/**
 * Job 2.8 from the app's start: a customer with two lines taps the dashboard's number switch, picks
 * the other line, and the loader selects it and rebuilds the main screen, whose dashboard shows it.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriberSelectionTest {

    @get:Rule
    val freshGraphs = FreshGraphsRule()

    /** Opens the switch on [main]'s dashboard, picks the line [subscriber] and waits for the rebuilt main screen. */
    private fun LoggedInStart.switchTo(main: MainController, subscriber: String): MainController {
        val dashboard = await { main.childRouters.flatMap { it.backstack }.firstNotNullOfOrNull { it.controller as? DashboardController } }
        await { dashboard.viewModel.state.value.dashboard?.header?.overflowState as? SubscriberOverflowState.ShowOverflow }
        // What the toolbar's switch button runs.
        dashboard.viewModel.selectSubscriberClicked()
        val selection = await { router.backstack.firstNotNullOfOrNull { it.controller as? SubscriberSelectionController } }
        val list = await { selection.binding?.recyclerView?.takeIf { (it.adapter as SubscriberSelectionAdapter).items.size == 2 } }
        val position = (list.adapter as SubscriberSelectionAdapter).items.indexOfFirst { it.id.value == subscriber }
        await { list.findViewHolderForAdapterPosition(position)?.itemView }.performClick()
        // The loader keeps its screen up for a moment (a delay on the main looper's clock).
        return await {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            (router.backstack.firstOrNull()?.controller as? MainController)?.takeIf { it !== main }
        }
    }

    @Test
    fun theOtherLinePickedInTheSwitchGetsItsOwnMainScreen() {
        server.area<AuthArea>().accounts["tomas"] = AuthArea.Account("heslo", "id-tomas")
        server.area<AccountArea>().parties["id-tomas"] = AccountArea.party(
            "id-tomas", "tomas", customerId = "cu-tomas", "sub-tomas1" to "421901000061", "sub-tomas2" to "421901000062",
        )
        server.area<ComplexArea>().of("sub-tomas2").services +=
            ComplexArea.Service("DATA5", "Dáta 5 GB", "DATA_PREP", total = 5.0, remaining = 2.0, unit = "GB")
        val start = LoggedInStart("tomas", "heslo")
        // The start-up popup (the line's consents) comes first; the switch opens over it.
        start.top(ConsentSelfCareDialogController::class.java)

        val rebuilt = start.switchTo(start.main, "sub-tomas2")

        val newDashboard = await { rebuilt.childRouters.flatMap { it.backstack }.firstNotNullOfOrNull { it.controller as? DashboardController } }
        val body = await { newDashboard.viewModel.state.value.dashboard?.body as? Dashboard.Body.Regular }
        val gigabyte = 1024L * 1024 * 1024
        assertEquals(
            listOf(Dashboard.DataUsageTile.Limited(2 * gigabyte, 5 * gigabyte, Dashboard.Resets.None, Dashboard.EuUsage.None)),
            body.dataUsageTiles,
        )

        // PROBE: back to the first line, then the switch should mark it as the selected one.
        val back = start.switchTo(rebuilt, "sub-tomas1")
        val dashboard = await { back.childRouters.flatMap { it.backstack }.firstNotNullOfOrNull { it.controller as? DashboardController } }
        await { dashboard.viewModel.state.value.dashboard?.header?.overflowState as? SubscriberOverflowState.ShowOverflow }
        dashboard.viewModel.selectSubscriberClicked()
        val selection = await { start.router.backstack.firstNotNullOfOrNull { it.controller as? SubscriberSelectionController } }
        val items = await { selection.binding?.recyclerView?.let { (it.adapter as SubscriberSelectionAdapter).items }?.takeIf { it.size == 2 } }
        assertEquals(listOf("sub-tomas1"), items.filter { it.selected }.map { it.id.value })
    }

    companion object {
        private lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StubServer().start()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
        }
    }
}
