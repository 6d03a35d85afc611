/*
 * Runs the app's FcmService under Robolectric on the app graph from FreshGraphsRule, delivering
 * data messages as RemoteMessages. The logout test stores a user, a customer and one subscriber,
 * then sends pushes. A push for an unknown subscriber leaves the user in place, and a push for the
 * stored subscriber clears the current user. The second test hands the service a chat message and
 * routes an order-status message straight through the router, expecting no crash and no handling.
 */
package sk.o2.push.fcm

import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import sk.o2.base.di.Graphs
import sk.o2.customer.CustomerId
import sk.o2.msisdn.Msisdn
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.storeCustomer
import sk.o2.radost.di.AppGraph
import sk.o2.stubserver.WithStubServer
import sk.o2.subscriber.NotLoadedSubscriber
import sk.o2.subscriber.createSubscriberId
import sk.o2.user.UserId
import sk.o2.user.db.User

/**
 * Receiving push messages, remote logout by push and types with no handler:
 * the app's push service, started as the system starts it, hands a data message to the processor of
 * its type.
 */
@RunWith(RobolectricTestRunner::class)
class PushServiceTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule()

    private val graph = Graphs.get<AppGraph>()

    private fun deliver(data: Map<String, String>) {
        // Each delivery builds a new service through Robolectric's controller, so onCreate runs
        // before onMessageReceived.
        val service = Robolectric.buildService(FcmService::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("radost@fcm.googleapis.com").setMessageId("m-${data.hashCode()}").setData(data).build(),
        )
    }

    private fun logoutPush(subscriberId: String, subscriberType: String) = mapOf(
        "type" to "SubscriberDataRefreshMessage",
        "requestedAction" to "LOGOUT",
        "subscriberId" to subscriberId,
        "subscriberType" to subscriberType,
    )

    @Test
    fun logoutPushLogsOutOnlyForAKnownSubscriber() {
        graph.userDaoFactory().saveUser(User(UserId("user-1"), "jana", null, emptySet(), null))
        val id = createSubscriberId("sub-1", "901000001")
        storeCustomer(CustomerId("cu-1"), UserId("user-1"))
        // sub-1 becomes the only stored subscriber. A logout push must carry its id to take
        // effect.
        graph.subscriberDaoFactory().replaceAll(
            listOf(NotLoadedSubscriber(id, Msisdn("901000001"), emptySet(), true, true, CustomerId("cu-1"))),
            id,
        )

        // sub-2 is not stored, so this push leaves the current user in place.
        deliver(logoutPush("sub-2", "901000002"))
        assertNotNull(graph.userDaoFactory().getCurrentUser())

        deliver(logoutPush("sub-1", "901000001"))
        assertNull(graph.userDaoFactory().getCurrentUser())
    }

    /** A push of a type the mapper knows but no processor takes is logged and dropped. */
    @Test
    fun aPushWithNoProcessorIsDroppedWithoutACrash() {
        deliver(mapOf("type" to "ChatBotNewMessagesReceivedMessage", "sessionId" to "s-1"))
        val order = """{"type":"OrderStatusChangedMessage","status":"SHIPPED","secureOrderNumber":"S-1"}"""
        // route reports with false that no processor took the message, instead of throwing.
        assertFalse(runBlocking { Graphs.get<FcmServiceGraph>().pushMessageRouter.route("m-order", order) })
    }
}
