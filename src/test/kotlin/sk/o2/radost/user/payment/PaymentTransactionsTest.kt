/*
 * Tests PaymentTransactionsRepositoryImpl against the stub server and a SQLite driver whose debt,
 * paymentTransaction and paymentTransactionSyncTimestamp tables are created by hand in setUp.
 * setUp logs in, wires the DAOs with their column adapters, and builds the repository from real
 * card and transaction API clients over the logged-in client, an over-usage client that returns
 * null, and a mutation helper that hands states back unchanged. Each test seeds the stub's
 * PaymentArea, then calls syncPaymentTransactions, silentPayment or DebtComplexProcessor.process.
 * It reads the stored rows back with first() on the repository's flows, so every assertion checks
 * what was persisted, not what a call returned.
 */
package sk.o2.radost.user.payment

import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.EnumColumnAdapter
import kotlin.time.Clock
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sk.o2.auth.LoggedInHarness
import sk.o2.complex.model.ApiComplex
import sk.o2.complex.model.ApiCurrentDebt
import sk.o2.complex.model.ApiServicesAndUsage
import sk.o2.complex.model.ApiSubscriber
import sk.o2.mutation.ModificationIdGeneratorImpl
import sk.o2.mutation.MutationId
import sk.o2.mutation.MutationState
import sk.o2.mutation.SentMutationHelper
import sk.o2.net.ApiException
import sk.o2.radost.user.overusagedetails.ApiAccumulatedCharge
import sk.o2.radost.user.overusagedetails.OverUsageDetailsApiClient
import sk.o2.radost.user.payment.data.DebtDao
import sk.o2.radost.user.payment.data.PaymentTransactionDao
import sk.o2.radost.user.payment.data.PaymentTransactionsApiClient
import sk.o2.radost.user.payment.data.PaymentTransactionsRepositoryImpl
import sk.o2.radost.user.payment.db.DebtQueries
import sk.o2.radost.user.payment.db.PaymentTransactionQueries
import sk.o2.radost.user.payment.db.PaymentTransactionSyncTimestamp
import sk.o2.radost.user.payment.db.PaymentTransactionSyncTimestampQueries
import sk.o2.registeredcard.remote.RegisteredCardApiClientImpl
import sk.o2.serialization.lazyJson
import sk.o2.sqldelight.IdColumnAdapter
import sk.o2.sqldelight.JsonColumnAdapter
import sk.o2.stubserver.AuthArea
import sk.o2.stubserver.PaymentArea
import sk.o2.stubserver.StubServerRule
import sk.o2.subscriber.SubscriberId
import sk.o2.subscriber.createSubscriberId
import sk.o2.tariff.TariffId
import sk.o2.uuid.RealUuidGenerator
import sk.o2.radost.user.payment.db.Debt as DebtRow
import sk.o2.radost.user.payment.db.PaymentTransaction as PaymentTransactionRow

/**
 * The payment history is fetched with the user's token and stored, what is
 * due is paid with the registered card, the debt carrying the payment's state (the card payment is
 * a billing stand-in: it declines unless the test approves), and the debt of each subscriber
 * complex is kept current without losing a payment already sent for it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentTransactionsTest {
    @get:Rule
    val stub = StubServerRule()

    /**
     * Assigned in setUp. JUnit makes a new instance for each test method, so each test gets its
     * own harness and tables.
     */
    private lateinit var app: LoggedInHarness
    /**
     * Every stored row and the repository are keyed by this subscriber. insertDebt and process get
     * the same id, so observeLastTransaction sees the rows those calls write.
     */
    private val subscriberId: SubscriberId = createSubscriberId("sub-1", "901000001")
    /**
     * Held as a field so tests can insert debts directly and hand DebtComplexProcessor the same
     * DAO the repository reads.
     */
    private lateinit var debtDao: DebtDao
    private lateinit var repository: PaymentTransactionsRepositoryImpl

    @Before
    fun setUp() {
        // The account that logIn uses below. Its user id "user-1" is the key each test uses for
        // the stub's transactions and cards.
        stub.area<AuthArea>().accounts["jana"] = AuthArea.Account("heslo", "user-1")
        app = LoggedInHarness(ApplicationProvider.getApplicationContext())
        // The tables come from raw SQL, so their column names must be the ones the generated
        // queries read and write. The debt key (id, subscriberId) allows one row per debt id per
        // subscriber. paymentTransaction has no key.
        listOf(
            "CREATE TABLE debt (id TEXT NOT NULL, amount REAL NOT NULL, otherAmount REAL NOT NULL, suspended INTEGER NOT NULL, otherAmountLevel TEXT NOT NULL, lastOverUsagePaymentTimestamp INTEGER, otherAmountComputedTimestamp INTEGER, details TEXT, payment_mutationState TEXT NOT NULL, payment_mutationId TEXT, payment_mutationTimestamp INTEGER, subscriberId TEXT NOT NULL, annualAmount REAL, PRIMARY KEY (id, subscriberId))",
            "CREATE TABLE paymentTransaction (id TEXT NOT NULL, amount REAL NOT NULL, timestamp INTEGER NOT NULL, hasDetail INTEGER NOT NULL, type TEXT NOT NULL, tariffId TEXT, subscriberId TEXT NOT NULL, originalAmount REAL)",
            "CREATE TABLE paymentTransactionSyncTimestamp (value INTEGER NOT NULL, subscriberId TEXT NOT NULL)",
        ).forEach { app.driver.execute(null, it, 0) }
        // Logging in gives app.userKtor the user's session, which both API clients below are built
        // on.
        app.logIn("jana", "heslo")
        // This Json instance is the one the debt details column adapter uses to encode and decode
        // the Debt.Detail list.
        val json: Json = lazyJson.value
        // The DebtRow.Adapter arguments are positional and follow the generated adapter's column
        // order. Swapping two of the same adapter type would still compile.
        debtDao = DebtDao(
            app.dispatcherProvider,
            DebtQueries(
                app.driver,
                DebtRow.Adapter(
                    IdColumnAdapter(::DebtId), EnumColumnAdapter(), JsonColumnAdapter(json, ListSerializer(Debt.Detail.serializer())),
                    EnumColumnAdapter(), IdColumnAdapter(::MutationId), IdColumnAdapter(::SubscriberId),
                ),
            ),
            object : SentMutationHelper {
                // Returns the state as given, so a Sent payment state never expires mid-test. The
                // last test relies on this when Sent survives a second process call.
                override fun applyTtl(state: MutationState, force: Boolean) = state
            },
        )
        // Returns null for any range and amount; no test in this class looks at over-usage
        // details.
        val noOverUsage = object : OverUsageDetailsApiClient {
            override suspend fun fetchOverUsageDetails(from: Long?, to: Long?, amount: Double): List<ApiAccumulatedCharge>? = null
        }
        // The card client sends real HTTP payment requests to the stub's PaymentArea. The id
        // generator supplies the request ids that later appear in MutationState.Sent.
        repository = PaymentTransactionsRepositoryImpl(
            RegisteredCardApiClientImpl(app.userKtor, app.environmentConfig),
            PaymentTransactionsApiClient(app.userKtor),
            noOverUsage,
            PaymentTransactionDao(
                app.dispatcherProvider,
                PaymentTransactionQueries(app.driver, PaymentTransactionRow.Adapter(EnumColumnAdapter(), IdColumnAdapter(::TariffId), IdColumnAdapter(::SubscriberId))),
                PaymentTransactionSyncTimestampQueries(app.driver, PaymentTransactionSyncTimestamp.Adapter(IdColumnAdapter(::SubscriberId))),
            ),
            debtDao,
            subscriberId,
            ModificationIdGeneratorImpl(RealUuidGenerator()),
            app.dispatcherProvider,
            Clock.System,
        )
    }

    @After
    fun tearDown() {
        // Closes the driver this test's tables and DAOs were built on.
        app.driver.close()
    }

    /**
     * Parses one server transaction row. The cast throws ClassCastException if the text is not a
     * JSON object.
     */
    private fun transaction(text: String) = Json.parseToJsonElement(text) as JsonObject

    /**
     * The server has an RC, an OVERSPEND and a VOUCHER row, but only two types come back. The
     * VOUCHER row is not in the stored history. The OVERSPEND, processed a month after the RC, is
     * first.
     */
    @Test
    fun historyIsStoredNewestFirstAndAHistoryTheServerNoLongerHasIsCleared() = runBlocking {
        stub.area<PaymentArea>().transactions["user-1"] = mutableListOf(
            transaction("""{"type":"RC","processedAt":"2026-11-01T10:00:00+01:00","amount":12.5,"hasDetail":true,"detail":{"tariffId":"T-MID","originalPriceWithVAT":15.0}}"""),
            transaction("""{"type":"OVERSPEND","processedAt":"2026-12-01T10:00:00+01:00","amount":3.2,"hasDetail":false,"detail":null}"""),
            transaction("""{"type":"VOUCHER","processedAt":"2026-12-02T10:00:00+01:00","amount":1.0,"hasDetail":false,"detail":null}"""),
        )

        // Fetches "user-1"'s rows from the stub and stores them for subscriberId.
        repository.syncPaymentTransactions()

        val history = repository.observeAllTransactions().first()
        // Two entries, not three: the VOUCHER row is absent. Newest first puts OVER_USAGE (the
        // later one) before REGULAR.
        assertEquals(listOf(PaymentTransaction.Type.OVER_USAGE, PaymentTransaction.Type.REGULAR), history.map { it.type })
        // Index 1 is the RC row, the only one with a detail object.
        val regular = history[1]
        assertEquals(12.5, regular.amount, 0.0)
        // originalAmount comes from the detail's originalPriceWithVAT, 15.0, not from the 12.5
        // amount.
        assertEquals(15.0, regular.originalAmount!!, 0.0)
        assertEquals(TariffId("T-MID"), regular.tariffId)
        // Looking up by the listed id must yield an equal object, so list and detail read the same
        // stored data.
        assertEquals(regular, repository.observeTransaction(regular.id).first())

        // With no list for the user on the server, the next sync must leave no stored history.
        stub.area<PaymentArea>().transactions.remove("user-1")
        repository.syncPaymentTransactions()

        assertTrue(repository.observeAllTransactions().first().isEmpty())
    }

    /**
     * Both rows share the time and the 12.5 amount and differ only in type. Their ids must still
     * differ, or both detail lookups would land on one row.
     */
    @Test
    fun aYearlyPaymentAndAChargeOfTheSameTimeAndAmountEachKeepTheirOwnEntry() = runBlocking {
        stub.area<PaymentArea>().transactions["user-1"] = mutableListOf(
            transaction("""{"type":"ANNUALPAYMENT","processedAt":"2026-11-01T10:00:00+01:00","amount":12.5,"hasDetail":true,"detail":null}"""),
            transaction("""{"type":"RC","processedAt":"2026-11-01T10:00:00+01:00","amount":12.5,"hasDetail":true,"detail":null}"""),
        )

        repository.syncPaymentTransactions()

        // Each entry opens its own detail.
        val history = repository.observeAllTransactions().first()
        // A set of size 2 proves the two ids are distinct.
        assertEquals(2, history.map { it.id }.toSet().size)
        // Each id resolves to its own entry, not to the other row.
        history.forEach { assertEquals(it, repository.observeTransaction(it.id).first()) }
    }

    @Test
    fun aDeclinedPaymentLeavesTheDebtPayableAndAnApprovedOneIsSentUnderItsRequestId() = runBlocking {
        // Registers card 7 for the user. silentPayment finds the card to pay with through the
        // stub.
        stub.area<PaymentArea>().cards["user-1"] = mutableListOf(PaymentArea.Card(7, "4111111111111111", "1"))
        // A debt of 10.0 with other amount 5.0 and no payment in flight (MutationState.None).
        debtDao.insertDebt(
            Debt(DebtId("debt-1"), 10.0, 5.0, null, false, Debt.OtherAmountLevel.WITH_DEBT, null, null, null, MutationState.None),
            subscriberId,
        )

        try {
            // Arguments 10.0 and 5.0 arrive at the stub as amount and creditLimitAmount, as the
            // assertions below show.
            repository.silentPayment(10.0, 5.0, 0.0)
            fail("the billing stand-in declines")
        } catch (e: ApiException) {
            // The declined payment surfaces as ApiException with HTTP 402.
            assertEquals(402, e.code)
        }
        // After the decline the stored debt is still None, so the debt can be paid again.
        assertEquals(MutationState.None, repository.observeLastTransaction().first()!!.paymentMutationState)

        stub.area<PaymentArea>().paymentsApproved = true
        repository.silentPayment(10.0, 5.0, 0.0)

        // single() requires exactly one recorded payment, the approved one.
        val payment = stub.area<PaymentArea>().payments.single()
        assertEquals(10.0, payment.amount, 0.0)
        assertEquals(5.0, payment.creditLimitAmount, 0.0)
        val state = repository.observeLastTransaction().first()!!.paymentMutationState as MutationState.Sent
        // The stored Sent state carries the same id the request was sent under. This ties the
        // debt's state to that exact request.
        assertEquals(payment.requestId, state.id.value)
    }

    /**
     * Builds a subscriber complex whose ApiCurrentDebt carries the given RC amount, other amount
     * and level string; the other fields are fixed.
     */
    private fun complexWithDebt(rcAmount: Double, otherAmount: Double, level: String) = ApiComplex(
        ApiSubscriber(1, "POSTPAID", 901000001, null, "ACTIVE", null, null, null, null, true, true, "false", null, null, null, null, null, null),
        ApiServicesAndUsage(emptyList(), "2026-12-01T00:00:00+01:00", null, null, null, ApiCurrentDebt(rcAmount, otherAmount, false, level, null, "2026-12-01T00:00:00+01:00")),
        null, null, null, null,
    )

    @Test
    fun theComplexsDebtIsStoredAndKeepsItsSentPaymentUntilTheDebtChanges() = runBlocking {
        stub.area<PaymentArea>().cards["user-1"] = mutableListOf(PaymentArea.Card(7, "4111111111111111", "1"))
        stub.area<PaymentArea>().paymentsApproved = true
        // The processor writes through the same debtDao the repository reads, so its results show
        // in observeLastTransaction.
        val processor = DebtComplexProcessor(debtDao)

        // The first complex stores the debt: amount 10.0, level WITH_DEBT, payment state None.
        processor.process(complexWithDebt(10.0, 5.0, "WITH_DEBT"), subscriberId, false)
        val debt = repository.observeLastTransaction().first()!!
        assertEquals(10.0, debt.amount, 0.0)
        assertEquals(Debt.OtherAmountLevel.WITH_DEBT, debt.otherAmountLevel)
        // The stub approves this payment (paymentsApproved is set above), so the stored debt moves
        // to Sent.
        repository.silentPayment(10.0, 5.0, 0.0)

        // The same debt arrives again (10.0, 5.0, WITH_DEBT). The Sent state must survive it.
        processor.process(complexWithDebt(10.0, 5.0, "WITH_DEBT"), subscriberId, false)
        assertTrue(repository.observeLastTransaction().first()!!.paymentMutationState is MutationState.Sent)

        // The other amount drops to 0.0 with level WITHOUT_DEBT. The changed debt replaces the
        // stored one and resets its payment state to None.
        processor.process(complexWithDebt(10.0, 0.0, "WITHOUT_DEBT"), subscriberId, false)
        val paid = repository.observeLastTransaction().first()!!
        assertEquals(Debt.OtherAmountLevel.WITHOUT_DEBT, paid.otherAmountLevel)
        assertEquals(MutationState.None, paid.paymentMutationState)
    }
}
