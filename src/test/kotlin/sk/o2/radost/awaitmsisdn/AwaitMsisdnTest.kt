package sk.o2.radost.awaitmsisdn

import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.bluelinelabs.conductor.Conductor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import sk.o2.base.di.GraphStore
import sk.o2.base.di.Graphs
import sk.o2.msisdn.Msisdn
import sk.o2.radost.App
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.MainActivity
import sk.o2.radost.R
import sk.o2.radost.awaitMain
import sk.o2.radost.auth.di.OnboardingGraph
import sk.o2.radost.awaitTop
import sk.o2.radost.di.AppGraph
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.data.Order
import sk.o2.radost.onboarding.data.ShippingAddress
import sk.o2.radost.onboarding.data.Sim
import sk.o2.radost.onboarding.initialFaceRecoState
import sk.o2.radost.purchase.done.PurchaseDoneController
import sk.o2.stubserver.PurchaseArea
import sk.o2.stubserver.WithStubServer
import sk.o2.tariff.TariffId

/**
 * A purchase with a shop-bought SIM resumes on the wait-for-number screen; once the card
 * is registered and the backend has generated the number, "continue" hands the number to the flow,
 * which stores it and finishes the purchase. Here the card was registered before the order, which
 * carries its payment.
 */
@RunWith(RobolectricTestRunner::class)
class AwaitMsisdnTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule(faceEngineStarted = true)

    @Test
    fun theGeneratedNumberFinishesTheShopSimPurchase() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val dao = Graphs.get<AppGraph>().onboardingFlowDaoFactory()
        dao.saveState(
            OnboardingFlow.State(
                faceRecoState = initialFaceRecoState("tuid-2-7"),
                orderCreated = true,
                cardPaymentId = 88L,
                purchaseType = OnboardingFlow.State.PurchaseType.RETAIL_SIM,
                simType = OnboardingFlow.State.SimType.Sim("8942100000654321", null),
            )
        )
        val purchase = server.area<PurchaseArea>()
        // The card gateway answers unpaid; this test sets the card as registered.
        purchase.registeredPayments += 88L
        Graphs.graphStore = GraphStore()
        app.onCreate()
        // The order as the order screen sends it, with the card's payment.
        runBlocking {
            Graphs.get<OnboardingGraph>().onboardingRepository.submitOrder(
                "tuid-2-7",
                Order(
                    TariffId("O4:RA:PRP:TARIF:RADOST_MID"), null, ShippingAddress("Hlavná", "1", "Bratislava", "81101", "SK"),
                    "jana@example.sk", cardPaymentId = 88L, approvals = null, clientRequestUniqueId = null,
                    Order.SimType.Retail(Sim("8942100000654321", "12345")), reward = null, Order.DeliveryMethod.NO_SHIPPING,
                ),
            )
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val router = Conductor.attachRouter(activity, activity.findViewById<ViewGroup>(R.id.controller_container), null)

        val screen = router.backstack.last().controller as AwaitMsisdnController
        awaitMain { screen.viewModel.state.value.simSerialNumber }
        screen.viewModel.primaryClicked()
        router.awaitTop { it is PurchaseDoneController }

        val stored = runBlocking { dao.getState().first() }!!
        assertTrue(stored.awaitingActivation)
        assertEquals(Msisdn(purchase.transactions.getValue("tuid-2-7").order!!.msisdn!!), stored.msisdn)
    }
}
