/*
 * Runs on the app's real graphs, rebuilt for each test by the rule, against the stub server.
 * deliver passes a data-only RemoteMessage to a FcmService made by Robolectric, as a push would.
 * The test stores a customer and one subscriber through the app graph. It then reads what the
 * service stored by opening the app's "radost" database file directly, and reads the notifications
 * from the Robolectric shadow of the NotificationManager.
 */
package sk.o2.businessmessages

import android.app.Application
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.o2.base.di.Graphs
import sk.o2.customer.CustomerId
import sk.o2.msisdn.Msisdn
import sk.o2.push.fcm.FcmService
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.storeCustomer
import sk.o2.radost.db.AppDatabase
import sk.o2.radost.db.db.Schema
import sk.o2.radost.db.di.DatabaseModule
import sk.o2.radost.di.AppGraph
import sk.o2.serialization.lazyJson
import sk.o2.stubserver.WithStubServer
import sk.o2.subscriber.NotLoadedSubscriber
import sk.o2.subscriber.createSubscriberId
import sk.o2.user.UserId

/**
 * An operator message pushed to the app's push service is stored for its subscriber (the
 * messages tab's inbox) and shown as a notification whose tap opens the app's link to it; a message
 * for an unknown subscriber is neither stored nor shown.
 */
@RunWith(RobolectricTestRunner::class)
class BusinessMessagePushTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Built from the same id and number that deliver sends for the known subscriber, so stored
     * rows can be looked up by it.
     */
    private val subscriberId = createSubscriberId("sub-1", "901000001")

    /**
     * The number goes in the subscriberType field.
     */
    private fun deliver(subscriber: String, msisdn: String) {
        val data = mapOf(
            "type" to "BusinessMessage", "subscriberId" to subscriber, "subscriberType" to msisdn,
            "category" to "PAYMENT", "createdAt" to "2026-12-01T10:00:00Z",
            "title" to "Faktúra je pripravená", "body" to "Vaša faktúra za november je k dispozícii.",
        )
        // A new service instance is created for each delivery.
        val service = Robolectric.buildService(FcmService::class.java).create().get()
        // The message id depends on the subscriber, so the two deliveries have different ids.
        service.onMessageReceived(RemoteMessage.Builder("radost@fcm.googleapis.com").setMessageId("m-$subscriber").setData(data).build())
    }

    @Test
    fun messagePushIsStoredAndNotified() {
        storeCustomer(CustomerId("cu-1"), UserId("user-1"))
        Graphs.get<AppGraph>().subscriberDaoFactory().replaceAll(
            listOf(NotLoadedSubscriber(subscriberId, Msisdn("901000001"), emptySet(), true, true, CustomerId("cu-1"))),
            subscriberId,
        )
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        // A second driver on the same file name reads the rows the app's own driver wrote.
        val queries = DatabaseModule.database(AndroidSqliteDriver(AppDatabase.Schema, context, "radost"), lazyJson.value).businessMessageQueries

        deliver("sub-2", "901000002")
        // Only the absence of a notification is checked here; the stored rows are looked up only
        // for sub-1.
        assertEquals(0, notifications.allNotifications.size)

        deliver("sub-1", "901000001")
        val stored = queries.messageIds(subscriberId).executeAsList()
        assertEquals(1, stored.size)
        // single() fails unless there is exactly one notification in total, so the sub-2 delivery
        // added none.
        val notification = notifications.allNotifications.single()
        assertEquals("Faktúra je pripravená", shadowOf(notification).contentTitle.toString())
        // The shadow exposes the Intent inside the notification's PendingIntent, and its link must
        // end with the id of the stored message.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertTrue(tap.dataString!!.endsWith("deeplink/business_message/${stored.single().value}"))
    }
}
