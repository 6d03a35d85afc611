package sk.o2.radost.user.dashboard

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.o2.base.di.Graphs
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.user.dashboard.consent.ConsentSelfCareDialogController
import sk.o2.radost.user.dashboard.di.DashboardControllerGraph
import sk.o2.radost.user.dashboard.dialog.OverUsageDetailsDialogController
import sk.o2.radost.user.payment.Debt
import sk.o2.radost.user.payment.PaymentDialogController
import sk.o2.stubserver.AccountArea
import sk.o2.stubserver.AuthArea
import sk.o2.stubserver.ComplexArea
import sk.o2.stubserver.OverUsageArea
import sk.o2.stubserver.WithStubServer

/**
 * The Dashboard tab after logging in from the app's start, over the subscriber complex that the
 * stand-in server keeps for the line.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule()

    /** A user with one line, whose complex the test fills. */
    private fun account(user: String): ComplexArea.Complex {
        server.area<AuthArea>().accounts[user] = AuthArea.Account("heslo", "id-$user")
        server.area<AccountArea>().parties["id-$user"] = AccountArea.party("id-$user", user, customerId = "cu-$user", "sub-$user" to "421901000001")
        return server.area<ComplexArea>().of("sub-$user")
    }

    private fun regularBody(dashboard: DashboardController) =
        LoggedInStart.await { dashboard.viewModel.state.value.dashboard?.body as? Dashboard.Body.Regular }

    /** Job 3.2: the data allowance (left of total) and the calls/SMS allowance of the complex. */
    @Test
    fun theDashboardShowsTheUsageOfTheLine() {
        account("jana").services += listOf(
            ComplexArea.Service("DATA10", "Dáta 10 GB", "DATA_PREP", total = 10.0, remaining = 4.0, unit = "GB"),
            ComplexArea.Service("VOICE", "Volania a SMS", "XMS_VOICE", total = 300.0, remaining = 120.0, unit = "MIN"),
        )

        val body = regularBody(LoggedInStart("jana", "heslo").dashboard)

        val gigabyte = 1024L * 1024 * 1024
        assertEquals(
            listOf(Dashboard.DataUsageTile.Limited(4 * gigabyte, 10 * gigabyte, Dashboard.Resets.None, Dashboard.EuUsage.None)),
            body.dataUsageTiles,
        )
        assertEquals(Dashboard.CallAndSmsUsageTile.Limited(remainingUnits = 120, totalUnits = 300), body.callAndSmsUsageTile)
    }

    /** Job 3.4: the over-usage card opens the sheet, which loads the charges above the tariff. */
    @Test
    fun theOverUsageCardOpensTheChargesAboveTheTariff() {
        account("eva").debt = ComplexArea.Debt(
            otherAmount = 3.5,
            otherAmountLevel = "WITH_DEBT",
            lastOverUsagePaymentDateTime = "2026-12-01T00:00:00+01:00",
            balanceAt = "2026-12-16T10:00:00+01:00",
        )
        server.area<OverUsageArea>().charges += OverUsageArea.Charge(
            at = java.time.OffsetDateTime.parse("2026-12-10T12:00:00+01:00").toInstant().toEpochMilli(),
            category = "VOICE", unitIso = "MIN", quantity = 10.0, valueWithVat = 3.5,
        )
        val start = LoggedInStart("eva", "heslo")
        val dashboard = start.dashboard
        assertEquals(Dashboard.OverUsageTile.Warning(3.5), regularBody(dashboard).overUsageTile)

        dashboard.viewModel.overUsageClicked()
        start.top(OverUsageDetailsDialogController::class.java)

        val payments = Graphs.get<DashboardControllerGraph>().dashboardViewModelFactory.paymentTransactionsRepository
        val details = LoggedInStart.await { runBlocking { payments.observeLastTransaction().first()?.details } }
        assertEquals(listOf(Debt.Detail(Debt.Detail.Category.VOICE, 3.5)), details)
    }

    /** Job 3.6: a debt shows as a notice on the dashboard, whose button opens the payment sheet. */
    @Test
    fun theDebtNoticeOpensThePayment() {
        account("petra").debt = ComplexArea.Debt(rcAmount = 12.0)
        val start = LoggedInStart("petra", "heslo")
        val dashboard = start.dashboard
        val notifications = LoggedInStart.await { dashboard.viewModel.state.value.dashboard?.notifications?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf(Dashboard.Notification.Debt(12.0)), notifications)

        dashboard.viewModel.debtNotificationClicked()

        assertTrue(start.top(PaymentDialogController::class.java).isAttached)
    }

    /** Job 3.7: a discounted included service shows its discount on the dashboard. */
    @Test
    fun aDiscountOfTheTariffShowsOnTheDashboard() {
        account("ivan").services += ComplexArea.Service(
            "VOICE", "Volania a SMS", "XMS_VOICE", total = 300.0, remaining = 300.0, unit = "MIN",
            discount = ComplexArea.Discount(price = 7.5, originalPrice = 10.0, percent = 25, cycles = 3),
        )

        val dashboard = LoggedInStart("ivan", "heslo").dashboard

        val notifications = LoggedInStart.await { dashboard.viewModel.state.value.dashboard?.notifications?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf(Dashboard.Notification.Discount(discountPercent = 25, validityCycles = 3)), notifications)
    }

    /** Job 3.8: with the customer's consents missing, the first start-up popup is the consent sheet. */
    @Test
    fun theFirstStartUpPopupAsksForTheMissingConsents() {
        account("olga")

        val start = LoggedInStart("olga", "heslo")
        start.dashboard

        assertTrue(start.top(ConsentSelfCareDialogController::class.java).isAttached)
    }
}
