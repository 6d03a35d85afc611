package sk.o2.radost.purchase.validations.ui

import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import sk.o2.base.di.GraphStore
import sk.o2.base.di.Graphs
import sk.o2.radost.App
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.MainActivity
import sk.o2.radost.R
import sk.o2.radost.di.AppGraph
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.initialFaceRecoState
import sk.o2.radost.purchase.interruption.PurchaseStopShopController
import sk.o2.radost.purchase.interruption.orderexecution.PurchaseOrderExecutionController
import sk.o2.radost.purchase.ordercreated.ui.PurchaseOrderCreatedController
import sk.o2.radost.purchase.simorderselection.SimOrderSelectionController
import sk.o2.stubserver.PurchaseArea
import sk.o2.stubserver.StubServer

/**
 * Job 8.5: after the face check the app resumes on the pre-order checks, which ask the backend for
 * the customer's order state: a new customer goes on to the choice of SIM with the address from
 * the document kept, a blacklisted one gets the stop screen (8.6), one whose order is still being
 * executed gets the info screen whose retry checks again (8.7).
 */
@RunWith(RobolectricTestRunner::class)
class PreOrderChecksTest {

    @get:Rule
    val freshGraphs = FreshGraphsRule()

    @Test
    fun aNewCustomerGoesOnToTheSimChoiceWithTheDocumentsAddress() {
        server.area<PurchaseArea>().identify("tuid-new", PERSON)

        val router = resumeIdentifiedPurchase("tuid-new")
        awaitTop(router) { it is SimOrderSelectionController }

        val stored = runBlocking { Graphs.get<AppGraph>().onboardingFlowDaoFactory().getState().first() }!!
        assertEquals("Jana", stored.firstName)
        assertEquals(OnboardingFlow.State.ShippingAddress("Hlavná", "1", "Bratislava", "81101", "SK"), stored.shippingAddress)
    }

    @Test
    fun aBlacklistedCustomerGetsTheStopScreen() {
        server.area<PurchaseArea>().identify("tuid-blocked", PERSON)
        server.area<PurchaseArea>().blacklistedNames += "Jana Nová"

        val router = resumeIdentifiedPurchase("tuid-blocked")

        awaitTop(router) { it is PurchaseStopShopController }
        // The onboarding is logged out, and the stop screen stays.
        val dao = Graphs.get<AppGraph>().onboardingFlowDaoFactory()
        repeat(200) { if (runBlocking { dao.getState().first() } != null) { ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS); Thread.sleep(25) } }
        ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS)
        assertEquals(null, runBlocking { dao.getState().first() })
        assertTrue(router.backstack.single().controller is PurchaseStopShopController)
    }

    @Test
    fun anOrderStillExecutingIsCheckedAgainOnRetry() {
        server.area<PurchaseArea>().identify("tuid-busy", PERSON)
        val order = PurchaseArea.Order("O4:RA:PRP:TARIF:RADOST_MID", esim = false, retail = false, "8942100000123457", null, null, null, status = "ORDEREXECUTION")
        server.area<PurchaseArea>().transactions.getValue("tuid-busy").order = order

        val router = resumeIdentifiedPurchase("tuid-busy")
        awaitTop(router) { it is PurchaseOrderExecutionController }
        order.status = "ORDERHANDLING"
        (router.backstack.last().controller as PurchaseOrderExecutionController).viewModel.retryClicked()

        awaitTop(router) { it is PurchaseOrderCreatedController }
        assertEquals(true, runBlocking { Graphs.get<AppGraph>().onboardingFlowDaoFactory().getState().first() }?.orderCreated)
    }

    /** A purchase whose face check has identified the customer, resumed by a new process. */
    private fun resumeIdentifiedPurchase(tuid: String): Router {
        Graphs.get<AppGraph>().onboardingFlowDaoFactory().saveState(
            OnboardingFlow.State(
                faceRecoState = initialFaceRecoState(tuid),
                email = "jana@example.sk",
                customerAlreadyIdentified = true,
            )
        )
        Graphs.graphStore = GraphStore()
        // The stop screen's animation repeats forever: frames run only as the clock is moved on.
        ShadowChoreographer.setPaused(true)
        ApplicationProvider.getApplicationContext<App>().onCreate()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        return Conductor.attachRouter(activity, activity.findViewById<ViewGroup>(R.id.controller_container), null)
    }

    private fun awaitTop(router: Router, until: (Controller) -> Boolean) {
        repeat(200) {
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS)
            if (until(router.backstack.last().controller)) return
            Thread.sleep(25)
        }
        error("Screen did not change: ${router.backstack.last().controller}")
    }

    companion object {
        private val PERSON = PurchaseArea.Person("Jana", "Nová", "Hlavná", "1", "Bratislava", "81101", "SK")
        private lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StubServer().start()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
        }
    }
}
