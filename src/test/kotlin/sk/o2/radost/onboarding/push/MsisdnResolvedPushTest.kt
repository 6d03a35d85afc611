package sk.o2.radost.onboarding.push

import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import sk.o2.base.di.GraphStore
import sk.o2.base.di.Graphs
import sk.o2.msisdn.Msisdn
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
 * A purchase with a shop-bought SIM waits for its number; the MOVE_NEXT push for its
 * order (delivered to the app's push service) fetches the number and stores it in the flow, which
 * the waiting screen hands on. A push for another request leaves the flow alone.
 */
@RunWith(RobolectricTestRunner::class)
class MsisdnResolvedPushTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule(faceEngineStarted = true)

    private fun deliver(correlationId: String) {
        val service = Robolectric.buildService(FcmService::class.java).create().get()
        val data = mapOf("type" to "RequestStatusChangedMessage", "requestedAction" to "MOVE_NEXT", "correlationId" to correlationId)
        // FCM calls the service on its own thread; the flow's state is written on the main thread.
        val worker = thread {
            service.onMessageReceived(RemoteMessage.Builder("radost@fcm.googleapis.com").setMessageId("m-$correlationId").setData(data).build())
        }
        while (worker.isAlive) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    @Test
    fun moveNextPushStoresTheGeneratedNumber() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val dao = Graphs.get<AppGraph>().onboardingFlowDaoFactory()
        dao.saveState(
            OnboardingFlow.State(
                faceRecoState = initialFaceRecoState("tuid-10-7"),
                orderCreated = true,
                orderCreatedMutationId = MutationId("order-10-7"),
                purchaseType = OnboardingFlow.State.PurchaseType.RETAIL_SIM,
                simType = OnboardingFlow.State.SimType.Sim("8942100000777777", null),
            )
        )
        server.area<PurchaseArea>().transactions["tuid-10-7"] = PurchaseArea.Transaction().apply {
            order = PurchaseArea.Order("O4:RA:PRP:TARIF:RADOST_MID", esim = false, retail = true, "8942100000777777", null, "940777777", 5L)
        }
        Graphs.graphStore = GraphStore()
        app.onCreate()

        deliver("another-request")
        assertNull(runBlocking { dao.getState().first() }!!.msisdn)

        deliver("order-10-7")
        assertEquals(Msisdn("940777777"), runBlocking { dao.getState().first() }!!.msisdn)
    }
}
