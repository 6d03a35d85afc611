/*
 * Drives the account refresh after a stub login. Each test sets up the stub's auth account and
 * party, logs the harness in, and calls refresh on a ComplexRepositoryImpl built for one
 * subscriber ID. It then reads back what the user, customer and subscriber DAOs and the sync
 * timestamps hold. All the repositories share the harness's database, so a second refresh works on
 * the rows the first one left.
 */
package sk.o2.complex

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sk.o2.auth.LoggedInHarness
import sk.o2.customer.CustomerId
import sk.o2.party.PartyApiClientImpl
import sk.o2.radost.user.subscriber.LoadedSubscriber
import sk.o2.radost.user.subscriber.LoadedSubscriberComplexProcessor
import sk.o2.radost.user.subscriber.LoadedSubscriberMapperImpl
import sk.o2.radost.paymentperiod.PaymentPeriodId
import sk.o2.radost.user.subscriber.AnnualPayment
import sk.o2.radost.user.subscriber.MidTariff
import sk.o2.radost.user.subscriber.PaymentPeriod
import sk.o2.stubserver.ComplexArea
import sk.o2.stubserver.AccountArea
import sk.o2.stubserver.AuthArea
import sk.o2.stubserver.StubServerRule
import sk.o2.subscriber.SubscriberId
import sk.o2.subscriber.createSubscriberId

/**
 * After login the account is fetched with the user's token and stored: the user, the
 * customer and the customer's subscribers, with the subscriber graph's subscriber selected.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccountLoadTest {
    @get:Rule
    val stub = StubServerRule()

    private lateinit var app: LoggedInHarness
    /**
     * Both IDs match the entries in the stub party, so the list and selection asserts compare
     * against them directly.
     */
    private val default = createSubscriberId("sub-1", "901000001")
    private val second = createSubscriberId("sub-2", "901000002")

    @Before
    fun setUp() {
        stub.area<AuthArea>().accounts["jana"] = AuthArea.Account("heslo", "user-1")
        stub.area<AccountArea>().parties["user-1"] = AccountArea.party(
            "user-1", "jana", customerId = "cu-1", "sub-1" to "901000001", "sub-2" to "901000002",
        )
        app = LoggedInHarness(ApplicationProvider.getApplicationContext())
        app.logIn("jana", "heslo")
    }

    @After
    fun tearDown() {
        app.driver.close()
    }

    /**
     * Builds a new repository per subscriber over the harness's shared DAOs and queries. Its only
     * complex processor is the one that turns a fetched complex into a loaded subscriber row.
     */
    private fun repositoryOf(subscriberId: SubscriberId) = ComplexRepositoryImpl(
        subscriberId, PartyApiClientImpl(app.userKtor), UserCustomerSubscribersMapper(), app.transactor,
        app.userDao, app.customerDao, app.subscriberDao, app.syncTimestampQueries, app.dispatcherProvider, app.complexApiClient,
        setOf(LoadedSubscriberComplexProcessor(LoadedSubscriberMapperImpl(), app.subscriberQueries)),
    )

    @Test
    fun loginStoresUserCustomerAndSubscribersWithTheDefaultSelected() = runBlocking {
        // Only sub-1's complex gets an activation time, and it is the one the timestamp assert
        // below expects.
        stub.area<ComplexArea>().of("sub-1").activationDate = "2026-01-15T10:00:00+01:00"
        repositoryOf(default).refresh()

        assertEquals("jana", app.userDao.getCurrentUser()!!.username)
        val customer = app.customerDao.getCustomer()!!
        assertEquals(CustomerId("cu-1"), customer.id)
        // This is true because the stub party lists two subscribers.
        assertTrue(customer.hasMultipleSubscribers)
        assertEquals(listOf(default, second), app.subscriberDao.getAll().map { it.id })
        assertEquals(default, app.subscriberDao.getSelected()!!.id)
        assertTrue(app.subscriberDao.getById(default)!!.isDefault)
        // refresh records a sync time for the subscriber the repository was built for.
        assertTrue(app.syncTimestampQueries.syncTimestamp(default) != null)
        // The complex's details make the fetched subscriber loaded; the other number stays not loaded.
        val loaded = app.subscriberDao.getById(default) as LoadedSubscriber
        assertTrue(loaded.isSelected && loaded.isDefault)
        assertTrue(loaded.tariff is MidTariff)
        // The stub's activation time, with its +01:00 offset applied, expressed as epoch
        // milliseconds.
        assertEquals(1768467600000L, loaded.activationTimestampMillis)
        // Only the repository's own subscriber has its complex fetched, so sub-2 keeps the plain
        // stored form.
        assertTrue(app.subscriberDao.getById(second) !is LoadedSubscriber)
    }

    @Test
    fun selectingAnotherNumberLeavesOnlyItSelectedAndDropsNumbersTheAccountLost() = runBlocking {
        repositoryOf(default).refresh()
        // The party now lists only sub-2, so the next refresh runs against an account that has
        // lost sub-1.
        stub.area<AccountArea>().parties["user-1"] = AccountArea.party(
            "user-1", "jana", customerId = "cu-1", "sub-2" to "901000002",
        )

        repositoryOf(second).refresh()

        // sub-1 is removed, not just deselected. sub-2, the new repository's subscriber, is the
        // one selected.
        assertEquals(listOf(second), app.subscriberDao.getAll().map { it.id })
        assertEquals(second, app.subscriberDao.getSelected()!!.id)
    }

    /** A complex with a yearly payment and its active ANNUAL_PAYMENT service gives the yearly period; an unknown state is refused. */
    @Test
    fun aComplexWithAYearlyPaymentGivesTheYearlyPeriod() = runBlocking {
        val complex = stub.area<ComplexArea>().of("sub-1")
        // The annual payment's ID, its two counts and its state string are expected back, with
        // "Paid" mapped to AnnualPayment.State.PAID.
        complex.annualPayment = ComplexArea.AnnualPayment("O4:RA:ANNUAL:12M", 11, 12, "Paid")
        repositoryOf(default).refresh()

        val tariff = (app.subscriberDao.getById(default) as LoadedSubscriber).tariff
        assertEquals(
            PaymentPeriod.Annually(PaymentPeriodId("O4:RA:ANNUAL:12M"), AnnualPayment(11, 12, AnnualPayment.State.PAID)),
            tariff.paymentPeriod,
        )
        // The stub object is changed in place, so the next complex fetch returns the unknown
        // state. The mapper is then called directly, outside refresh, and must fail.
        complex.annualPayment!!.state = "Overdue"
        assertTrue(runCatching { LoadedSubscriberMapperImpl().toLoadedSubscriber(app.complexApiClient.complex(default), emptySet(), true, null, CustomerId("cu-1")) }.isFailure)
    }

    @Test
    fun anAccountWithoutCustomerIsRefusedAndNothingStored() = runBlocking {
        stub.area<AccountArea>().parties["user-1"] = AccountArea.party("user-1", "jana", customerId = null, "sub-1" to "901000001")

        // runCatching keeps the failure as a value, so the store can still be checked after it.
        val error = runCatching { repositoryOf(default).refresh() }.exceptionOrNull()

        assertTrue(error is CustomerMissingException)
        // Even the logged-in user is not stored: the failing refresh leaves no user and no
        // subscribers behind.
        assertNull(app.userDao.getCurrentUser())
        assertTrue(app.subscriberDao.getAll().isEmpty())
    }
}
