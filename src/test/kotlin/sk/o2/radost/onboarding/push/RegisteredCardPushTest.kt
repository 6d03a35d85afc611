/*
 * Calls the app's push service directly under Robolectric to check that card-registration data
 * messages post the matching notification. The test first saves a purchase with a created order
 * and gives the stub server a transaction for the same tuid. It then replaces the graph store and
 * reruns App.onCreate, so the app builds its graphs over that stored state. The refusal is
 * delivered and checked before the approval is sent. Notification titles are read through the
 * notification manager's shadow. The state and the server transaction must both exist before
 * onCreate runs.
 */
package sk.o2.radost.onboarding.push

import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.o2.base.di.GraphStore
import sk.o2.base.di.Graphs
import sk.o2.mutation.MutationId
import sk.o2.push.fcm.FcmService
import sk.o2.radost.App
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.di.AppGraph
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.initialFaceRecoState
import sk.o2.stubserver.PurchaseArea
import sk.o2.stubserver.WithStubServer

/**
 * During a purchase whose order is created, the card push (delivered to the app's push
 * service) refreshes the order's state and tells the user that the card was approved, or that it
 * was refused and must be registered again.
 */
@RunWith(RobolectricTestRunner::class)
class RegisteredCardPushTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule(faceEngineStarted = true)

    /**
     * Builds a fresh service for each message and calls onMessageReceived synchronously on the
     * test thread. The message id carries the action, so the two deliveries have distinct ids.
     */
    private fun deliver(action: String) {
        val data = mapOf("type" to "PushNotificationDataMessage", "requestedAction" to action)
        val service = Robolectric.buildService(FcmService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("radost@fcm.googleapis.com").setMessageId("m-$action").setData(data).build())
    }

    @Test
    fun cardPushNotifiesApprovalAndRefusal() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // The state is saved through the current graph's DAO before the graph store is replaced,
        // so the graphs rebuilt by onCreate find it.
        Graphs.get<AppGraph>().onboardingFlowDaoFactory().saveState(
            OnboardingFlow.State(
                faceRecoState = initialFaceRecoState("tuid-10-8"),
                orderCreated = true,
                orderCreatedMutationId = MutationId("order-10-8"),
                purchaseType = OnboardingFlow.State.PurchaseType.DELIVER_SIM,
            )
        )
        server.area<PurchaseArea>().transactions["tuid-10-8"] = PurchaseArea.Transaction().apply {
            order = PurchaseArea.Order("O4:RA:PRP:TARIF:RADOST_MID", esim = false, retail = false, null, null, null, 7L)
        }
        // A new GraphStore drops the existing graphs; the onCreate call that follows builds them
        // again over the saved state and the server transaction.
        Graphs.graphStore = GraphStore()
        app.onCreate()
        // The shadow keeps every notification posted through the manager, so the titles can be
        // read back after each delivery.
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

        deliver("AUTH_CARD_REFUSED")
        // Right after the refusal, exactly one notification exists, so the whole list of titles is
        // compared.
        assertEquals(listOf("Platobnú kartu sa nepodarilo zaregistrovať"), notifications.allNotifications.map { shadowOf(it).contentTitle.toString() })

        deliver("AUTH_CARD_APPROVED")
        // Only the last notification is checked here, because the refusal's notification may still
        // be in the list.
        assertEquals("Platobná karta je zaregistrovaná", shadowOf(notifications.allNotifications.last()).contentTitle.toString())
    }
}
