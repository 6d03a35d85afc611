/*
 * Logs a user in, refreshes the complex data once so the subscriber row exists, then builds the
 * correlated-refresh processor and a router holding only that processor. The graph store is reset
 * after that first refresh, so no subscriber graph is open until openSubscriberGraph adds one
 * carrying the same ComplexRepository. A tariff change set to SENT with a mutation id locks the
 * subscriber. Pushes whose correlationId names that id are then routed, and the test checks the
 * lock through subscriberByMutationId and the refetch through the sync timestamp.
 */
package sk.o2.push.router

import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.EnumColumnAdapter
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.SetSerializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sk.o2.auth.LoggedInHarness
import sk.o2.base.di.Graph
import sk.o2.base.di.GraphStore
import sk.o2.base.di.Graphs
import sk.o2.complex.ComplexRepository
import sk.o2.complex.ComplexRepositoryGraph
import sk.o2.complex.ComplexRepositoryImpl
import sk.o2.complex.SubscriberRefreshPushHelperImpl
import sk.o2.push.di.PushProcessorsModule
import sk.o2.scoped.Scoped
import sk.o2.complex.UserCustomerSubscribersMapper
import sk.o2.customer.CustomerId
import sk.o2.msisdn.Msisdn
import sk.o2.mutation.MutationId
import sk.o2.mutation.db.DbMutationState
import sk.o2.party.PartyApiClientImpl
import sk.o2.push.logger.PushMessageLoggerImpl
import sk.o2.radost.user.subscriber.ActiveTariff
import sk.o2.radost.user.subscriber.db.Subscriber
import sk.o2.radost.user.subscriber.db.SubscriberQueries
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
 * A correlated REFRESH push finds the subscriber whose request (here a tariff change) it
 * answers, releases that request's lock and fetches the open subscriber's account again; a push for
 * no pending request is not handled, and REFRESH_AND_KEEP_LOCKS refetches but keeps the lock.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CorrelatedRefreshPushTest {
    @get:Rule
    val stub = StubServerRule()

    private lateinit var app: LoggedInHarness
    private lateinit var queries: SubscriberQueries
    private lateinit var router: PushMessageRouter
    private lateinit var complexRepository: ComplexRepository
    private val subscriberId = createSubscriberId("sub-1", "901000001")

    @Before
    fun setUp() {
        stub.area<AuthArea>().accounts["jana"] = AuthArea.Account("heslo", "user-1")
        stub.area<AccountArea>().parties["user-1"] = AccountArea.party("user-1", "jana", customerId = "cu-1", "sub-1" to "901000001")
        app = LoggedInHarness(ApplicationProvider.getApplicationContext())
        app.logIn("jana", "heslo")
        val complexRepository = ComplexRepositoryImpl(
            subscriberId, PartyApiClientImpl(app.userKtor), UserCustomerSubscribersMapper(),
            app.transactor, app.userDao, app.customerDao, app.subscriberDao, app.syncTimestampQueries, app.dispatcherProvider, app.complexApiClient, emptySet(),
        )
        // This refresh writes the user, customer and subscriber rows. Without it,
        // updateTariffChangeState would find no row for sub-1.
        runBlocking { complexRepository.refresh() }
        this.complexRepository = complexRepository
        // After this reset no ComplexRepositoryGraph exists. The REFRESH for tc-1 therefore
        // releases the lock without any refetch.
        Graphs.graphStore = GraphStore()
        val json = lazyJson.value
        // The adapters are positional and follow the subscriber table's columns: ids, enum states,
        // mutation ids, the customer id, then the JSON tariff and the permission set.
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
        val logger = PushMessageLoggerImpl()
        val helper = SubscriberRefreshPushHelperImpl(queries, app.subscriberDao, app.dispatcherProvider, logger)
        // An anonymous PushProcessorsModule exists only so its factory method can be called.
        val entry = object : PushProcessorsModule {}.subscriberCorrelatedRefreshPushMessageProcessor(queries, helper, logger)
        // The router holds just this one processor.
        router = PushMessageRouter(setOf(entry), json, logger)
    }

    @After
    fun tearDown() {
        Graphs.graphStore = GraphStore()
        app.driver.close()
    }

    private fun push(action: String, correlationId: String) =
        """{"type":"RequestStatusChangedMessage","requestedAction":"$action","correlationId":"$correlationId","status":"DONE"}"""

    /**
     * Returns the subscriber whose row holds this mutation id, or null once the lock has been
     * released.
     */
    private fun lockedBy(mutationId: String) = queries.subscriberByMutationId(MutationId(mutationId)).executeAsOneOrNull()

    /** The selected subscriber's graph is open, as App opens it. */
    private fun openSubscriberGraph() = Graphs.updateAll {
        it.addGraph(object : Graph, ComplexRepositoryGraph {
            override val parent: Graph? = null
            override val scoped: Set<Scoped> = emptySet()
            override val complexRepository: ComplexRepository = this@CorrelatedRefreshPushTest.complexRepository
        })
    }

    @Test
    fun refreshPushReleasesTheRequestAndRefetchesTheOpenSubscriber() = runBlocking {
        queries.updateTariffChangeState(DbMutationState.SENT, MutationId("tc-1"), 1L, subscriberId)
        // A sync timestamp of 0 means the account has not been fetched. A later value above 0
        // shows that a push triggered a refetch.
        app.syncTimestampQueries.save(0L, subscriberId)

        // No subscriber holds other-request, so this push is not handled.
        assertEquals(false, router.route("m-1", push("REFRESH", "other-request")))
        // KEEP_LOCKS is handled but leaves tc-1 on the row, as the next line checks.
        assertTrue(router.route("m-2", push("REFRESH_AND_KEEP_LOCKS", "tc-1")))
        assertEquals(subscriberId, lockedBy("tc-1"))
        assertTrue(router.route("m-3", push("REFRESH", "tc-1")))
        assertEquals(null, lockedBy("tc-1"))
        // The timestamp is still 0 because no subscriber graph was open, so nothing was refetched.
        assertEquals(0L, app.syncTimestampQueries.syncTimestamp(subscriberId))

        openSubscriberGraph()
        queries.updateTariffChangeState(DbMutationState.SENT, MutationId("tc-2"), 2L, subscriberId)
        // With the graph open, the refresh for tc-2 also runs the repository's refetch, which
        // raises the timestamp above 0.
        assertTrue(router.route("m-4", push("REFRESH", "tc-2")))
        assertTrue(app.syncTimestampQueries.syncTimestamp(subscriberId)!! > 0L)
    }
}
