/*
 * Runs InAppReviewConditionsEvaluatorImpl over a SQLite database built by DatabaseModule, with a
 * clock the tests move by whole days and a subscriber they swap through a MutableStateFlow. setUp
 * parses the backend keys into a config entry and saves it. It then wires the evaluator to that
 * config, the key-value backed review DAO and the subscriber provider. signalled runs one
 * evaluation and reports whether observeConditions emitted within 500 ms. A signalling evaluation
 * also stores the review date, which later evaluations measure the interval from.
 */
package sk.o2.inappreview

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import java.util.concurrent.TimeUnit
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sk.o2.config.ConfigDaoImpl
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.keyvaluestore.KeyValueStoreImpl
import sk.o2.radost.db.AppDatabase
import sk.o2.radost.db.db.Schema
import sk.o2.radost.db.di.DatabaseModule
import sk.o2.radost.inappreview.InAppReviewApiKeysConfigImpl
import sk.o2.serialization.lazyJson

/**
 * The in-app review's rules over the app's database: the backend's configuration (days) parsed and stored,
 * the first login recorded; the review is signalled once the login and activation lie far enough
 * back, then not again within the interval, and never for a suspended line.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InAppReviewConditionsTest {
    /**
     * now starts at day 1000 after the epoch; tests only move it forward, and subtract at most 100
     * days for past dates.
     */
    private val day = TimeUnit.DAYS.toMillis(1)
    private var now = 1_000 * day
    /**
     * The clock returns whatever now holds at the moment of each call, so tests advance time by
     * assigning to now.
     */
    private val clock = object : Clock {
        override fun now() = Instant.fromEpochMilliseconds(now)
    }
    /**
     * A null value means no subscriber is known.
     */
    private val subscriber = MutableStateFlow<InAppReviewSubscriber?>(null)
    private lateinit var driver: SqlDriver
    private lateinit var dao: InAppReviewDaoImpl
    private lateinit var evaluator: InAppReviewConditionsEvaluatorImpl

    @Before
    fun setUp() {
        // A null database name gives an in-memory database, which is new for each test.
        driver = AndroidSqliteDriver(AppDatabase.Schema, ApplicationProvider.getApplicationContext<Application>(), null)
        val json = lazyJson.value
        val database = DatabaseModule.database(driver, json)
        val dispatchers = DispatcherProviderImpl()
        val configDao = ConfigDaoImpl(database.configQueries, dispatchers)
        val config = mapOf<String, Any>(
            "API.ra.inAppReview.enabled" to true,
            "API.ra.timeForReviewAfterActivation.days" to 30,
            "API.ra.timeForReviewAfterLogin.days" to 7,
            "API.ra.inAppReviewInterval.days" to "90",
        )
        // The entry is saved before any evaluation, so configDao holds the enabled flag and the
        // three day counts when the evaluator runs.
        configDao.saveAll(arrayListOf(InAppReviewConfigParseEntry(json, InAppReviewApiKeysConfigImpl()).parse(config)))
        dao = InAppReviewDaoImpl(KeyValueStoreImpl(database.keyValueQueries, json, dispatchers))
        evaluator = InAppReviewConditionsEvaluatorImpl(
            configDao, json, dao, object : InAppReviewSubscriberProvider {
                override fun subscriber() = this@InAppReviewConditionsTest.subscriber
            }, dispatchers, clock,
        )
    }

    @After
    fun tearDown() = driver.close()

    private fun signalled(): Boolean = runBlocking {
        evaluator.evaluateConditions()
        // A value arriving within 500 ms counts as signalled, and a timeout counts as not
        // signalled.
        withTimeoutOrNull(500) { evaluator.observeConditions().first() } != null
    }

    @Test
    fun reviewIsAskedForOnceTheTimesHavePassedAndNotAgainWithinTheInterval() {
        // Activation was 40 days ago, past the 30 days required after activation.
        subscriber.value = InAppReviewSubscriber(activationTimestampMillis = now - 40 * day, suspended = false, default = true)
        assertEquals(false, signalled()) // first login just now: recorded, too recent
        // The first evaluation stores the login date as now, which is why the 7-day rule is not
        // met yet.
        assertEquals(now, dao.getFirstTimeLoginDate())

        // Eight days later both the 7-day login rule and the 30-day activation rule pass, and the
        // review date is stored as now.
        now += 8 * day
        assertEquals(true, signalled())
        assertEquals(now, runBlocking { dao.observeLastReviewDate().first() })

        // This is 30 days after the last review, inside the 90-day interval.
        now += 30 * day
        assertEquals(false, signalled()) // within the 90-day interval
        // Now 91 days lie after the last review, so only the suspension blocks the signal.
        now += 61 * day
        subscriber.value = subscriber.value!!.let { InAppReviewSubscriber(it.activationTimestampMillis, suspended = true, default = true) }
        assertEquals(false, signalled()) // suspended line
        subscriber.value = subscriber.value!!.let { InAppReviewSubscriber(it.activationTimestampMillis, suspended = false, default = true) }
        assertEquals(true, signalled())
    }

    @Test
    fun recentlyActivatedOrNoSubscriberIsNotAsked() {
        // The login lies 100 days back, so only the subscriber decides the outcome.
        dao.saveFirstTimeLoginDate(now - 100 * day)
        // With no subscriber, nothing is signalled.
        assertEquals(false, signalled())
        // Activation was 10 days ago, short of the 30 days required.
        subscriber.value = InAppReviewSubscriber(activationTimestampMillis = now - 10 * day, suspended = false, default = true)
        assertEquals(false, signalled())
        assertNull(runBlocking { dao.observeLastReviewDate().first() })
        // Twenty-one days later the activation lies 31 days back, past the 30-day threshold.
        now += 21 * day
        assertEquals(true, signalled())
        assertNotNull(runBlocking { dao.observeLastReviewDate().first() })
    }
}
