/*
 * Shows the manual syncer's TTL gate. A repository and a DashboardManualSyncerImpl share the
 * harness's sync timestamps. The syncer reads its TTL through a ConfigDaoImpl and its time from a
 * clock the test sets. The test counts the stub server's party calls before and after each sync.
 */
package sk.o2.dashboard.manualsync

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sk.o2.auth.LoggedInHarness
import sk.o2.complex.ComplexRepositoryImpl
import sk.o2.complex.ComplexSyncDaoImpl
import sk.o2.complex.UserCustomerSubscribersMapper
import sk.o2.config.ConfigDaoImpl
import sk.o2.config.db.ConfigQueries
import sk.o2.party.PartyApiClientImpl
import sk.o2.stubserver.AccountArea
import sk.o2.stubserver.AuthArea
import sk.o2.stubserver.StubServerRule
import sk.o2.subscriber.createSubscriberId
import kotlin.time.Clock
import kotlin.time.Instant

/**
 * Pull to refresh on the dashboard fetches the account again from the stand-in server,
 * unless the last fetch is younger than the manual-sync TTL (5 minutes by default).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PullToRefreshTest {
    @get:Rule
    val stub = StubServerRule()

    private lateinit var app: LoggedInHarness
    private val subscriberId = createSubscriberId("sub-1", "901000001")
    /**
     * A clock the test moves by hand; only millis changes between syncs.
     */
    private val clock = object : Clock {
        var millis = System.currentTimeMillis()
        override fun now(): Instant = Instant.fromEpochMilliseconds(millis)
    }

    @Before
    fun setUp() {
        stub.area<AuthArea>().accounts["jana"] = AuthArea.Account("heslo", "user-1")
        stub.area<AccountArea>().parties["user-1"] = AccountArea.party("user-1", "jana", customerId = "cu-1", "sub-1" to "901000001")
        app = LoggedInHarness(ApplicationProvider.getApplicationContext())
        app.logIn("jana", "heslo")
        // The harness's database gets an empty config table here, so ConfigDaoImpl's queries have
        // a table to read.
        app.driver.execute(null, "CREATE TABLE config (key TEXT PRIMARY KEY NOT NULL, value TEXT NOT NULL)", 0)
    }

    @After
    fun tearDown() {
        app.driver.close()
    }

    private fun accountFetches() = stub.server.calls.count { it.path.endsWith("api/party/1.0.0") }

    @Test
    fun pullToRefreshFetchesTheAccountOnlyOnceTheTtlHasRunOut() = runBlocking {
        val repository = ComplexRepositoryImpl(
            subscriberId, PartyApiClientImpl(app.userKtor), UserCustomerSubscribersMapper(), app.transactor,
            app.userDao, app.customerDao, app.subscriberDao, app.syncTimestampQueries, app.dispatcherProvider, app.complexApiClient, emptySet(),
        )
        val syncer = DashboardManualSyncerImpl(
            app.dispatcherProvider, subscriberId, ConfigDaoImpl(ConfigQueries(app.driver), app.dispatcherProvider), clock,
            repository, ComplexSyncDaoImpl(app.syncTimestampQueries),
        )
        repository.refresh()
        // Puts the fake clock at the real time just after refresh, so the sync timestamp refresh
        // has just written and the clock's now lie close together.
        clock.millis = System.currentTimeMillis()
        val afterLogin = accountFetches()

        syncer.sync()
        assertEquals(afterLogin, accountFetches())

        // 5 * 60 * 1000 + 1,000 = 301,000 ms, which is one second past a 300,000 ms TTL, so this
        // sync must fetch once.
        clock.millis += 5 * 60 * 1000L + 1_000
        syncer.sync()
        assertEquals(afterLogin + 1, accountFetches())
    }
}
