/*
 * Logs users in from the app's start against the test server and checks the Dashboard tab's view
 * model state, the text it draws and the sheets it opens. Each test first shapes the server areas
 * for one account, mostly through account, which registers credentials and a party with one line
 * and returns that line's complex for the test to fill. It then builds LoggedInStart and reads its
 * dashboard. The companion's BeforeClass method runs once before any test, adding a catalogue
 * tariff and the initial stories batch. The two database helpers open the app's radost SQLite file
 * directly, to count rows or to back-date sync timestamps so that a pull to refresh fetches again.
 */
package sk.o2.radost.user.dashboard

import android.database.sqlite.SQLiteDatabase
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollTo
import org.robolectric.annotation.GraphicsMode
import sk.o2.radost.drawnContrast
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.junit.BeforeClass
import sk.o2.formatter.DataSizeFormatter
import sk.o2.radost.R
import sk.o2.quasavel.di.QuasaVelGraph
import sk.o2.radost.user.InAppNotificationsStore
import sk.o2.radost.user.quasavel.request.customerWhoAcceptedTheTerms
import sk.o2.radost.user.roaming.dialog.renew.RenewRoamingDialogController
import sk.o2.radost.user.stories.InitialOrUpdateStoriesController
import sk.o2.stubserver.CatalogueArea
import sk.o2.stubserver.ServiceArea
import sk.o2.stubserver.StoriesArea
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.robolectric.shadows.ShadowSystemClock
import sk.o2.radost.user.stories.di.InitialOrUpdateStoriesControllerGraph
import sk.o2.stories.StoriesChecker
import sk.o2.text.Texts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.o2.base.di.Graphs
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.di.AppGraph
import sk.o2.radost.intro.ui.IntroController
import sk.o2.radost.user.dashboard.consent.ConsentSelfCareDialogController
import sk.o2.radost.user.dashboard.di.DashboardControllerGraph
import sk.o2.radost.user.dashboard.dialog.OverUsageDetailsDialogController
import sk.o2.radost.user.payment.Debt
import sk.o2.radost.user.payment.PaymentDialogController
import sk.o2.stubserver.AccountArea
import sk.o2.stubserver.AuthArea
import sk.o2.stubserver.ComplexArea
import sk.o2.stubserver.OverUsageArea
import sk.o2.stubserver.PaymentArea
import sk.o2.stubserver.WithStubServer

/**
 * The Dashboard tab after logging in from the app's start, over the subscriber complex that the
 * stand-in server keeps for the line.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule()

    @get:Rule
    val compose = createEmptyComposeRule()

    /** A user with one line, whose complex the test fills. */
    private fun account(user: String): ComplexArea.Complex {
        server.area<AuthArea>().accounts[user] = AuthArea.Account("heslo", "id-$user")
        // The party gets one line whose subscriber id is sub- plus the user name, the id the
        // complex is looked up by on the next line.
        server.area<AccountArea>().parties["id-$user"] = AccountArea.party("id-$user", user, customerId = "cu-$user", "sub-$user" to "901000001")
        // The returned complex is the server's object for that line, so the test's changes to it,
        // made before LoggedInStart, are what the app loads.
        return server.area<ComplexArea>().of("sub-$user")
    }

    /**
     * Polls until the dashboard body is the regular kind; any other body, or none yet, keeps the
     * wait going.
     */
    private fun regularBody(dashboard: DashboardController) =
        LoggedInStart.await { dashboard.viewModel.state.value.dashboard?.body as? Dashboard.Body.Regular }

    /** The data allowance (left of total) and the calls/SMS allowance that the line's tariff (Malá radosť) includes, and its other data. */
    @Test
    fun theDashboardShowsTheUsageOfTheLine() {
        server.area<CatalogueArea>().tariffs += CatalogueArea.fullTariff(
            id = "O4:RA:PRP:TARIF:RADOST_MALA", title = "Malá radosť", price = 9.0, color = "#7b4cc2",
            data = "5 GB", voice = "100 min", euRoaming = "3 GB", unitPrice = 0.1,
        )
        server.area<CatalogueArea>().changed()
        // The line uses the tariff added above, with 4 of its 5 GB data and 40 of its 100 minutes
        // left.
        account("jana").apply { tariffId = "O4:RA:PRP:TARIF:RADOST_MALA"; tariffName = "Malá radosť" }.services.apply {
            first { it.type == "DATA_PREP" }.remaining = 4.0
            first { it.type == "XMS_VOICE" }.remaining = 40.0
        } += ComplexArea.Service("UNLIMITED", "Nekonečné dáta", "UL_DATA_POST", total = 0.0, remaining = 0.0, unit = "GB", euTotal = 8.0, euRemaining = 0.0)

        val body = regularBody(LoggedInStart("jana", "heslo").dashboard)

        // One gigabyte is 1,073,741,824 bytes; a Long is needed because 4 gigabytes,
        // 4,294,967,296, overflows an Int.
        val gigabyte = 1024L * 1024 * 1024
        // Expected order: the tariff's limited tile (4 of 5 GB, EU within 3 GB from the tariff's
        // euRoaming), then for the unlimited service a notice whose EU usage is over limit (its
        // euRemaining is 0 of euTotal 8) and a utilization tile of 0.
        assertEquals(
            listOf(
                Dashboard.DataUsageTile.Limited(4 * gigabyte, 5 * gigabyte, Dashboard.Resets.None, Dashboard.EuUsage.WithinLimit(3 * gigabyte)),
                Dashboard.DataUsageTile.UnlimitedNotice(Dashboard.Resets.None, Dashboard.EuUsage.OverLimit),
                Dashboard.DataUsageTile.UnlimitedUtilization(0),
            ),
            body.dataUsageTiles,
        )
        // The calls and SMS tile follows the XMS_VOICE service: 40 of 100 units.
        assertEquals(Dashboard.CallAndSmsUsageTile.Limited(remainingUnits = 40, totalUnits = 100), body.callAndSmsUsageTile)
        // Waiting for the formatted within-limit text checks that the tile is drawn, not only
        // present in state.
        waitForText(Texts.formatWithArg(R.string.dashboard_data_usage_detail_tile_within_limit_text, DataSizeFormatter.format(3 * gigabyte).toString()))
    }

    /** The zone-2 page's renewal button, confirmed in its sheet, renews the package. */
    @Test
    fun theZone2PackageIsRenewedFromTheDashboard() {
        // The product's usageManagement names itself as the reset product with a reset action.
        server.area<CatalogueArea>().set(
            "products",
            Json.parseToJsonElement(
                """{"product":[{"productId":"$ZONE2","productName":"Zóna 2","productLongName":"Dáta v zóne 2",
                    "usageManagement":{"resetProductId":"$ZONE2","action":"reset"}}],"productOptions":[]}""",
            ),
        )
        // clear() drops the default services so the zone-2 package is the line's only one; its
        // instanceId 9 matches the product registered in ServiceArea next.
        account("marek").services.apply { clear() } += ComplexArea.Service(ZONE2, "Zóna 2", "DATA_ROAM_Z2", total = 1.0, remaining = 0.0, unit = "GB", instanceId = 9, allowedModification = "reset")
        server.area<ServiceArea>().add("id-marek", ServiceArea.Product(ZONE2, "Zóna 2", active = true, instanceId = 9))
        val start = LoggedInStart("marek", "heslo")
        val dashboard = start.dashboard
        // Polls until a zone-2 tile offers the renewal button.
        LoggedInStart.await { regularBody(dashboard).dataUsageTiles.filterIsInstance<Dashboard.DataUsageTile.Zone2Roaming>().firstOrNull { it.showRenewalButton } }

        compose.onNodeWithTag("dataUsageBodyZone2RoamingItemRenewalButton").performSemanticsAction(SemanticsActions.OnClick)
        // The renewal sheet must be on top before its confirm button is searched.
        start.top(RenewRoamingDialogController::class.java)
        // Several nodes carry the renew label, so onLast picks the last one found.
        compose.onAllNodesWithText(start.activity.getString(R.string.general_renew_button), ignoreCase = true).onLast()
            .performSemanticsAction(SemanticsActions.OnClick)

        // The server counts the resets of the zone-2 product; one confirmed renewal must leave
        // exactly one.
        LoggedInStart.await { server.area<ServiceArea>().products["id-marek"]!![ZONE2]!!.takeIf { it.resets == 1 } }
    }

    /**
     * The over-usage card opens the sheet, which loads the charges above the tariff. The red card's
     * title and the sheet's charges are drawn apart from their background.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theOverUsageCardOpensTheChargesAboveTheTariff() {
        // otherAmount 3.5 with the blocked level is the debt the over-usage tile is expected to
        // show as a problem.
        account("eva").debt = ComplexArea.Debt(
            otherAmount = 3.5,
            otherAmountLevel = "WITH_DEBT_AND_BLOCKED",
            lastOverUsagePaymentDateTime = "2026-12-01T00:00:00+01:00",
            balanceAt = "2026-12-16T10:00:00+01:00",
        )
        // One voice charge of 10 minutes at 3.5 with VAT, the same amount as the debt, which the
        // sheet is expected to load.
        server.area<OverUsageArea>().charges += OverUsageArea.Charge(
            at = java.time.OffsetDateTime.parse("2026-12-10T12:00:00+01:00").toInstant().toEpochMilli(),
            category = "VOICE", unitIso = "MIN", quantity = 10.0, valueWithVat = 3.5,
        )
        val start = LoggedInStart("eva", "heslo")
        val dashboard = start.dashboard
        // The problem tile carries the debt's otherAmount of 3.5.
        assertEquals(Dashboard.OverUsageTile.Problem(3.5), regularBody(dashboard).overUsageTile)
        waitForText(Texts.getText(R.string.dashboard_over_usage_problem_message))
        // With the native graphics mode set on this test the title is actually drawn;
        // performScrollTo brings it on screen, and its measured contrast must exceed 3.
        assertTrue(compose.onNodeWithText(Texts.getText(R.string.dashboard_over_usage_title), useUnmergedTree = true).performScrollTo().drawnContrast() > 3)

        // The view model's handler is called directly instead of tapping the card.
        dashboard.viewModel.overUsageClicked()
        start.top(OverUsageDetailsDialogController::class.java)

        // The repository comes from the graph the dashboard's own view model factory uses.
        val payments = Graphs.get<DashboardControllerGraph>().dashboardViewModelFactory.paymentTransactionsRepository
        // Each poll reads the latest transaction once; it stays null until the loaded transaction
        // has details.
        val details = LoggedInStart.await { runBlocking { payments.observeLastTransaction().first()?.details } }
        // The single voice charge becomes one VOICE detail of 3.5.
        assertEquals(listOf(Debt.Detail(Debt.Detail.Category.VOICE, 3.5)), details)
        waitForText(Texts.getText(R.string.over_usage_category_voice))
        assertTrue(compose.onNodeWithText(Texts.getText(R.string.over_usage_category_voice), useUnmergedTree = true).drawnContrast() > 3)
    }

    /** A debt shows as a notice on the dashboard, whose button opens the payment sheet. */
    @Test
    fun theDebtNoticeOpensThePayment() {
        // Both rcAmount and otherAmount are set, but the notice is expected to carry only the 12.0
        // rcAmount.
        account("petra").debt = ComplexArea.Debt(rcAmount = 12.0, otherAmount = 3.5, otherAmountLevel = "WITH_DEBT")
        val start = LoggedInStart("petra", "heslo")
        val dashboard = start.dashboard
        // Polls until the dashboard has at least one notification.
        val notifications = LoggedInStart.await { dashboard.viewModel.state.value.dashboard?.notifications?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf(Dashboard.Notification.Debt(12.0)), notifications)

        // The handler is called on the view model, as the notice's button would.
        dashboard.viewModel.debtNotificationClicked()

        val sheet = start.top(PaymentDialogController::class.java)
        // The sheet's second label is read only once it is bound and non-empty.
        assertEquals(
            Texts.getText(R.string.over_usage_details_dialog_screen_header_label),
            LoggedInStart.await { sheet.binding?.secondLabel?.text?.toString()?.takeIf { it.isNotEmpty() } },
        )
    }

    /** A line whose yearly payment waits for the period's end shows the planned yearly subscription. */
    @Test
    fun aPendingYearlyPaymentShowsThePlannedYearlySubscription() {
        // A pending annual payment is what the planned yearly subscription notice is expected
        // from.
        account("hana").annualPayment = ComplexArea.AnnualPayment("O4:RA:ANNUAL:12M", 12, 12, "Pending")
        val dashboard = LoggedInStart("hana", "heslo").dashboard

        val notifications = LoggedInStart.await { dashboard.viewModel.state.value.dashboard?.notifications?.takeIf { it.isNotEmpty() } }
        // single() also fails if any other notification shows alongside it.
        assertTrue(notifications.single() is Dashboard.Notification.PlannedYearlySubscription)
        waitForText(Texts.getText(R.string.dashboard_notification_planned_yearly_title))
    }

    /** A notice of the in-app store shows on the dashboard until it is dismissed. */
    @Test
    fun anInfoNoticeShowsUntilDismissed() {
        account("lucia")
        val dashboard = LoggedInStart("lucia", "heslo").dashboard
        LoggedInStart.await { dashboard.viewModel.state.value.dashboard }

        // The store is taken from the dashboard's view model factory, and the notice submitted to
        // it must then appear on screen.
        val store = Graphs.get<DashboardControllerGraph>().dashboardViewModelFactory.inAppNotificationsStore
        store.submit(InAppNotificationsStore.Request("Hotovo", "Služba je aktívna."))
        waitForText("Služba je aktívna.")
        compose.onNodeWithText("Hotovo").performSemanticsAction(SemanticsActions.OnClick)
        // After the click dismisses it, no node carries the notice's title.
        compose.onAllNodesWithText("Hotovo").assertCountEquals(0)
    }

    /** A start with unseen stories shows them (consents given, the call blocker answered before). */
    @Test
    fun aStartWithUnseenStoriesShowsThem() {
        customerWhoAcceptedTheTerms("stela", "421901000023")
        Graphs.get<QuasaVelGraph>().quasaVel.deactivate()
        val start = LoggedInStart("stela", "heslo")
        start.dashboard
        // The initial stories screen is expected on top of the dashboard after login.
        val stories = start.top(InitialOrUpdateStoriesController::class.java)

        // As time passes, the story's page shows (its button), then its time runs out and the screen closes, the batch seen.
        var shown = false
        // Each poll moves both the Robolectric system clock and the Compose clock 50 ms ahead, so
        // the story's timer and its animations progress together.
        LoggedInStart.await {
            ShadowSystemClock.advanceBy(Duration.ofMillis(50))
            compose.mainClock.advanceTimeBy(50)
            // The flag latches: once the story's button text has been seen, later polls cannot
            // reset it.
            shown = shown || "Pozrieť paušály" in shownTexts(stories)
            // The wait ends when the stories controller has left the backstack.
            start.router.backstack.none { it.controller === stories }.takeIf { it }
        }
        assertTrue(shown)
        // After the screen closes, the checker reports no stories, so the batch counts as seen.
        assertEquals(StoriesChecker.State.NoStories, runBlocking { Graphs.get<InitialOrUpdateStoriesControllerGraph>().initialOrUpdateStoriesViewModelFactory.storiesChecker.observeState().first() })
    }

    /**
     * Reads text straight from the stories controller's own Compose root, the first child of its
     * view, collecting the Text values of all nodes unmerged; any missing link gives an empty
     * list.
     */
    private fun shownTexts(controller: InitialOrUpdateStoriesController): List<String> =
        ((controller.view as? ViewGroup)?.getChildAt(0) as? ViewRootForTest)?.semanticsOwner?.getAllSemanticsNodes(false).orEmpty()
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * substring matching lets a formatted string be found inside a longer text; the wait ends once
     * at least one node matches.
     */
    private fun waitForText(text: String) =
        LoggedInStart.await { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().takeIf { it.isNotEmpty() } }

    companion object {
        /**
         * The same product id ties together the catalogue product, the line's service and the
         * ServiceArea product.
         */
        private const val ZONE2 = "O4:RA:PRP:PACK:INET_Z2_1GB"

        /** The initial stories the app finds at its start (set before App starts, which checks them); the default line's tariff in the catalogue. */
        @JvmStatic
        @BeforeClass
        fun stories() {
            // The catalogue gains this tariff before any test's app start.
            server.area<CatalogueArea>().tariffs += CatalogueArea.fullTariff(
                id = "O4:RA:PRP:TARIF:RADOST_VELKA", title = "Veľká radosť", price = 15.0, color = "#0090d0",
                data = "20 GB", voice = "300 min", euRoaming = "10 GB", unitPrice = 0.1,
            )
            // A minimal Lottie animation with no layers: 60 frames at 30 fps, 2 seconds.
            server.area<StoriesArea>().assets["welcome.json"] = """{"v":"5.7.4","fr":30,"ip":0,"op":60,"w":100,"h":100,"layers":[]}"""
            // The initial batch holds one Lottie story with a deeplink action whose text is the
            // one the stories test waits for; the update batch is empty.
            server.area<StoriesArea>().batches["radost/intro/radost_v1.json"] = Json.parseToJsonElement(
                """{"initial": {"stories": [{"type": "GENERAL", "url": "${server.baseUrl}stories-assets/welcome.json", "mediaType": "LOTTIE",
                   "action": {"type": "DEEPLINK", "value": "radost://tariffs", "text": "Pozrieť paušály"}}]},
                   "update": {"stories": [], "validFrom": {"android": 100000}}}""",
            ) as JsonObject
        }
    }

    /** A discounted included service shows its discount on the dashboard. */
    @Test
    fun aDiscountOfTheTariffShowsOnTheDashboard() {
        // The discount of 7.5 from 10.0 is 25 percent for 3 cycles, the two numbers the expected
        // notification carries.
        account("ivan").services += ComplexArea.Service(
            "VOICE", "Volania a SMS", "XMS_VOICE", total = 300.0, remaining = 300.0, unit = "MIN",
            discount = ComplexArea.Discount(price = 7.5, originalPrice = 10.0, percent = 25, cycles = 3),
        )

        val dashboard = LoggedInStart("ivan", "heslo").dashboard

        val notifications = LoggedInStart.await { dashboard.viewModel.state.value.dashboard?.notifications?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf(Dashboard.Notification.Discount(discountPercent = 25, validityCycles = 3)), notifications)
    }

    /** With the customer's consents missing, the first start-up popup is the consent sheet. */
    @Test
    fun theFirstStartUpPopupAsksForTheMissingConsents() {
        // The account is given no consents, leaving them missing for the start-up popup.
        account("olga")

        val start = LoggedInStart("olga", "heslo")
        start.dashboard

        assertTrue(start.top(ConsentSelfCareDialogController::class.java).isAttached)
    }

    /** A pull after the server ended the session logs the user out to the intro. */
    @Test
    fun aPullAfterTheServerEndedTheSessionReturnsToTheIntro() {
        account("ida")
        val start = LoggedInStart("ida", "heslo")
        val dashboard = start.dashboard
        // The manual sync's 5 minutes run out: the start's fetch of the line is dated back.
        LoggedInStart.await { true.takeIf { appDatabaseUpdate("UPDATE complexSyncTimestamp SET syncTimestamp = syncTimestamp - ?", 301_000) > 0 } }
        Thread.sleep(50)
        // Both tokens are invalidated, so the next request can neither use the access token nor
        // refresh it.
        server.area<AuthArea>().expireAccessTokens()
        server.area<AuthArea>().revokeRefreshTokens()

        dashboard.viewModel.pullToRefresh()

        // The intro is the root; the notification explanation may stand over it.
        LoggedInStart.await { start.router.backstack.firstNotNullOfOrNull { it.controller as? IntroController } }
        // After logout no subscriber remains selected in the app's database.
        assertNull(Graphs.get<AppGraph>().subscriberDaoFactory().getSelected())
    }

    /** A pull to refresh fetches the line again and keeps its stored card. */
    @Test
    fun aPullKeepsTheLinesStoredCard() {
        account("rita")
        // The party has exactly one stored card.
        server.area<PaymentArea>().cards["id-rita"] = mutableListOf(PaymentArea.Card(7, "4242424242424242", "consent-7"))
        val dashboard = LoggedInStart("rita", "heslo").dashboard
        // Waits until the card from login is stored locally, before the sync timestamp is
        // back-dated.
        LoggedInStart.await { true.takeIf { appDatabaseLong("SELECT COUNT(*) FROM registeredCard") == 1L } }
        // 301,000 ms is 5 minutes and 1 second, just past the manual sync window; the update is
        // retried until the timestamp row exists.
        LoggedInStart.await { true.takeIf { appDatabaseUpdate("UPDATE complexSyncTimestamp SET syncTimestamp = syncTimestamp - ?", 301_000) > 0 } }
        // Taken before the pull, so a timestamp at or after it proves a fresh sync.
        val pulledAt = System.currentTimeMillis()

        dashboard.viewModel.pullToRefresh()

        LoggedInStart.await { true.takeIf { appDatabaseLong("SELECT MAX(syncTimestamp) FROM complexSyncTimestamp") >= pulledAt } }
        // The refetch kept the single stored card, neither dropping nor duplicating it.
        assertEquals(1L, appDatabaseLong("SELECT COUNT(*) FROM registeredCard"))
    }

    private fun appDatabaseLong(sql: String): Long {
        // The path is resolved from the application context, pointing at the database file the app
        // itself writes.
        val path = ApplicationProvider.getApplicationContext<android.app.Application>().getDatabasePath("radost").path
        // The database is opened read-only for each call and closed by use; simpleQueryForLong
        // returns the first column of the first row.
        return SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY).use { it.compileStatement(sql).simpleQueryForLong() }
    }

    private fun appDatabaseUpdate(sql: String, value: Long): Int {
        val path = ApplicationProvider.getApplicationContext<android.app.Application>().getDatabasePath("radost").path
        // The value is bound to the statement's first placeholder; the affected-row count lets
        // callers wait until the row exists.
        return SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE).use { db ->
            db.compileStatement(sql).apply { bindLong(1, value) }.executeUpdateDelete()
        }
    }
}
