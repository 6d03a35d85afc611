/*
 * Tests QuasaVelImpl with no network, over a hand-built SQLite schema and a role checker the test
 * toggles. setUp saves the blocked_call_prefixes config row, which QuasaVelImpl reads back through
 * BlockedCallPrefixesConfigKey. The first test moves the state from NotRequested to Enabled by
 * granting a held role, then screens one matching and one non-matching number. The second
 * activates without the role and then denies it. setUp builds a fresh driver, role flag and
 * QuasaVelImpl for each test.
 */
package sk.o2.quasavel

import android.app.Application
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import androidx.test.core.app.ApplicationProvider
import kotlin.time.Clock
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sk.o2.config.ConfigDaoImpl
import sk.o2.config.db.ConfigQueries
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.keyvaluestore.KeyValueStoreImpl
import sk.o2.keyvaluestore.db.KeyValueQueries
import sk.o2.msisdn.Msisdn
import sk.o2.quasavel.db.BlockedCall
import sk.o2.quasavel.db.BlockedCallQueries
import sk.o2.serialization.lazyJson
import sk.o2.sqldelight.IdColumnAdapter

/**
 * The call blocker's state follows the customer's answer and the call-screening
 * role, and only a blocker that is on rejects (and lists) calls from the configured prefixes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuasaVelTest {

    /**
     * Holds only the three tables the DAOs here touch. The driver opens an in-memory database, so
     * create runs for each test and migrate is never needed.
     */
    private object Tables : SqlSchema<QueryResult.Value<Unit>> {
        override val version: Long = 1

        override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
            // Columns must match what BlockedCallQueries reads and writes: an autoincrement id,
            // the msisdn text mapped through IdColumnAdapter(::Msisdn), and an integer timestamp.
            driver.execute(null, "CREATE TABLE blockedCall(id INTEGER PRIMARY KEY AUTOINCREMENT, msisdn TEXT NOT NULL, timestamp INTEGER NOT NULL)", 0)
            // Backs the KeyValueStoreImpl handed to QuasaVelDao.
            driver.execute(null, "CREATE TABLE keyValue(key TEXT PRIMARY KEY NOT NULL, value TEXT NOT NULL)", 0)
            // Backs ConfigDaoImpl, where setUp saves the prefixes config.
            driver.execute(null, "CREATE TABLE config(key TEXT PRIMARY KEY NOT NULL, value TEXT NOT NULL)", 0)
            return QueryResult.Unit
        }

        override fun migrate(driver: SqlDriver, oldVersion: Long, newVersion: Long, vararg callbacks: AfterVersion) =
            QueryResult.Unit
    }

    private lateinit var driver: SqlDriver
    /**
     * The role checker reads this on every call, so a test changes the role's outcome just by
     * setting it before calling QuasaVel.
     */
    private var roleHeld = false
    private lateinit var quasaVel: QuasaVel

    @Before
    fun setUp() {
        // A null database name makes AndroidSqliteDriver open an in-memory database created from
        // Tables.
        driver = AndroidSqliteDriver(Tables, ApplicationProvider.getApplicationContext<Application>(), null)
        val json = lazyJson.value
        val dispatchers = DispatcherProviderImpl()
        // Shares the driver with the DAO below; QuasaVelImpl reads the prefixes from it.
        val configDao = ConfigDaoImpl(ConfigQueries(driver), dispatchers)
        // The backend's configuration as the config sync stores it, through the parse entry.
        configDao.saveAll(arrayListOf(BlockedCallPrefixesConfigParseEntry(json).parse(mapOf("blocked_call_prefixes" to listOf("+421850")))!!))
        // Clock.System is the clock the DAO is given; the tests never check timestamps.
        val dao = QuasaVelDao(
            BlockedCallQueries(driver, BlockedCall.Adapter(IdColumnAdapter(::Msisdn))),
            dispatchers,
            KeyValueStoreImpl(KeyValueQueries(driver), json, dispatchers),
            Clock.System,
        )
        // Answers with the current roleHeld value rather than a captured one.
        val roleChecker = object : RoleChecker {
            override fun isCallScreeningRoleHeld() = roleHeld
        }
        // Assembled directly from the DAO, config DAO, config key and role checker, with no DI
        // graph.
        quasaVel = QuasaVelImpl(dao, configDao, BlockedCallPrefixesConfigKey(json), roleChecker)
    }

    @After
    fun tearDown() {
        driver.close()
    }

    @Test
    fun blockerTurnedOnRejectsAndListsOnlyCallsFromConfiguredPrefixes() = runBlocking {
        // Before the customer answers, the state is NotRequested, and the next check expects such
        // a blocker to reject even a number from a configured prefix.
        assertEquals(QuasaVel.State.NotRequested, quasaVel.state.first())
        assertFalse(quasaVel.screenCall("+421850123456"))

        // Set before onRoleGranted, so the state that follows can report the blocker as working.
        roleHeld = true
        quasaVel.onRoleGranted()

        // Enabled with isWorking = true needs both the granted answer and a held role.
        assertEquals(QuasaVel.State.Enabled(isWorking = true), quasaVel.state.first())
        // +421850123456 starts with the configured +421850, so it is rejected.
        assertTrue(quasaVel.screenCall("+421850123456"))
        // +421901000001 does not start with it, so it goes through.
        assertFalse(quasaVel.screenCall("+421901000001"))
        // Only the rejected call is listed, stored as 850123456: the screened number without its
        // leading +421.
        assertEquals(listOf("850123456"), quasaVel.blockedCalls().first().map { it.msisdn.value })
    }

    @Test
    fun lostRoleShowsNotWorkingAndDeclinedRoleTurnsBlockerOff() = runBlocking {
        // Activating while roleHeld is still false gives Enabled but not working: the blocker is
        // on, but the role is missing.
        quasaVel.activate()
        assertEquals(QuasaVel.State.Enabled(isWorking = false), quasaVel.state.first())

        // Declining the role turns the blocker off entirely, not just into the not-working state.
        quasaVel.onRoleDenied()

        assertEquals(QuasaVel.State.Disabled, quasaVel.state.first())
        // A disabled blocker rejects even a prefixed number.
        assertFalse(quasaVel.screenCall("+421850123456"))
        // Nothing is recorded for calls let through while disabled.
        assertEquals(emptyList<BlockedCall>(), quasaVel.blockedCalls().first())
    }
}
