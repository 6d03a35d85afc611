/*
 * Drives PortInUnlockMessageProcessor through a PushMessageRouter against a logged-in harness and
 * the stub server. setUp logs a user in, refreshes their party data so the line sub-1 is stored
 * locally, and builds SubscriberQueries over the harness's driver. The test marks that line's
 * port-in as SENT under mutation id port-in-1, then routes two UNLOCK messages. For each it checks
 * both the router's return value and whether the line can still be found by that mutation id. The
 * mismatched message goes first, so its lack of effect is seen before the matching one clears the
 * lock.
 */
package sk.o2.push.router

import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.EnumColumnAdapter
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.SetSerializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sk.o2.auth.LoggedInHarness
import sk.o2.complex.ComplexRepositoryImpl
import sk.o2.complex.UserCustomerSubscribersMapper
import sk.o2.customer.CustomerId
import sk.o2.msisdn.Msisdn
import sk.o2.mutation.MutationId
import sk.o2.mutation.db.DbMutationState
import sk.o2.party.PartyApiClientImpl
import sk.o2.push.logger.PushMessageLoggerImpl
import sk.o2.push.router.processor.processorEntry
import sk.o2.radost.user.subscriber.ActiveTariff
import sk.o2.radost.user.subscriber.db.Subscriber
import sk.o2.radost.user.subscriber.db.SubscriberQueries
import sk.o2.radost.user.subscriber.push.PortInUnlockMessageProcessor
import sk.o2.serialization.lazyJson
import sk.o2.sqldelight.IdColumnAdapter
import sk.o2.sqldelight.JsonColumnAdapter
import sk.o2.stubserver.AccountArea
import sk.o2.stubserver.AuthArea
import sk.o2.stubserver.StubServerRule
import sk.o2.subscriber.SubscriberId
import sk.o2.subscriber.SubscriberPermission
import sk.o2.subscriber.createSubscriberId

/**
 * The UNLOCK push for a sent port-in resets that subscriber's port-in lock; an UNLOCK for
 * another request leaves it (and is not handled).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PortInUnlockPushTest {
    /**
     * Serves the auth and account areas that setUp fills before the login and the party refresh
     * read them.
     */
    @get:Rule
    val stub = StubServerRule()

    /**
     * Supplies the driver, DAOs, transactor and HTTP client shared by the refresh and by queries;
     * setUp assigns it anew for each test.
     */
    private lateinit var app: LoggedInHarness
    /**
     * Built over app.driver, so it reads and writes the same database the refresh filled.
     */
    private lateinit var queries: SubscriberQueries
    /**
     * Must match the subscriber pair the party lists, sub-1 and 901000001, so the refresh stores a
     * row the port-in update and lookups can hit.
     */
    private val subscriberId = createSubscriberId("sub-1", "901000001")

    @Before
    fun setUp() {
        // Registers the account that app.logIn uses below.
        stub.area<AuthArea>().accounts["jana"] = AuthArea.Account("heslo", "user-1")
        // Gives user-1 a party with customer cu-1 and one subscriber; the port-in assertions need
        // the row the refresh stores from it.
        stub.area<AccountArea>().parties["user-1"] = AccountArea.party("user-1", "jana", customerId = "cu-1", "sub-1" to "901000001")
        app = LoggedInHarness(ApplicationProvider.getApplicationContext())
        app.logIn("jana", "heslo")
        // refresh is a suspend call, and setUp must not return before the subscriber row exists.
        runBlocking {
            // Built for subscriberId from the harness's own DAOs, transactor and clients, with an
            // empty set as its last argument; only refresh is called on it.
            ComplexRepositoryImpl(
                subscriberId, PartyApiClientImpl(app.userKtor), UserCustomerSubscribersMapper(),
                app.transactor, app.userDao, app.customerDao, app.subscriberDao, app.syncTimestampQueries, app.dispatcherProvider, app.complexApiClient, emptySet(),
            ).refresh()
        }
        val json = lazyJson.value
        // Each adapter must match the type of its column in the generated Subscriber.Adapter. The
        // two MutationId adapters share a type, so swapping their positions would still compile
        // and mis-map a column.
        queries = SubscriberQueries(
            app.driver,
            Subscriber.Adapter(
                IdColumnAdapter(::SubscriberId), IdColumnAdapter(::Msisdn), EnumColumnAdapter(),
                IdColumnAdapter(::MutationId), EnumColumnAdapter(), IdColumnAdapter(::MutationId), EnumColumnAdapter(),
                EnumColumnAdapter(), IdColumnAdapter(::MutationId), IdColumnAdapter(::CustomerId),
                JsonColumnAdapter(json, ActiveTariff.serializer()),
                JsonColumnAdapter(json, SetSerializer(SubscriberPermission.serializer())),
            ),
        )
    }

    @After
    fun tearDown() {
        // Releases the harness's driver after each test.
        app.driver.close()
    }

    @Test
    fun unlockPushResetsTheMatchingPortIn() = runBlocking {
        // Puts the stored line into port-in state SENT under mutation id port-in-1; this is the
        // lock the matching UNLOCK should reset.
        queries.updatePortInState(DbMutationState.SENT, MutationId("port-in-1"), 1L, subscriberId)
        // The same logger instance goes to both the processor and the router.
        val logger = PushMessageLoggerImpl()
        // The router holds only this one processor entry, so its boolean result shows whether the
        // port-in processor handled the message.
        val router = PushMessageRouter(setOf(processorEntry(PortInUnlockMessageProcessor(queries, logger))), lazyJson.value, logger)

        // Builds a RequestStatusChangedMessage with action UNLOCK; only correlationId differs
        // between the two messages.
        fun unlock(correlationId: String) =
            """{"type":"RequestStatusChangedMessage","requestedAction":"UNLOCK","correlationId":"$correlationId"}"""

        // A correlation id that matches no port-in must not be handled.
        assertFalse(router.route("m-1", unlock("other-request")))
        // The line is still found by port-in-1, so the unrelated UNLOCK left the lock in place.
        assertEquals(subscriberId, queries.subscriberByPortInMutationId(MutationId("port-in-1")).executeAsOneOrNull())

        // The correlation id equal to the stored mutation id is handled.
        assertTrue(router.route("m-2", unlock("port-in-1")))
        // The lookup by port-in-1 now finds no row, so the reset cleared the stored mutation id.
        assertNull(queries.subscriberByPortInMutationId(MutationId("port-in-1")).executeAsOneOrNull())
    }
}
