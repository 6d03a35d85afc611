/*
 * Tests the two view models that send an order to the backend: one submits a new order, the other
 * attaches a card payment to an order that already exists. Each test saves a delivered-SIM
 * purchase with card payment id 77 and rebuilds the graphs over it. It then builds the view model
 * by hand from the onboarding graph's repository and a flow whose navigator only records method
 * names. initialize() starts the work. The test polls the main looper until the expected screen is
 * recorded, then checks what the stub server received and what the DAO stored.
 */
package sk.o2.radost.purchase.order.ui

import androidx.test.core.app.ApplicationProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import sk.o2.base.di.GraphStore
import sk.o2.base.di.Graphs
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.App
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.auth.di.OnboardingGraph
import sk.o2.radost.di.AppGraph
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.OnboardingFlowRepository
import sk.o2.radost.onboarding.OnboardingFlowStateDao
import sk.o2.radost.onboarding.OnboardingNavigator
import sk.o2.radost.onboarding.initialFaceRecoState
import sk.o2.sqldelight.DaoTransactor
import sk.o2.stubserver.PurchaseArea
import sk.o2.stubserver.WithStubServer
import sk.o2.tariff.TariffId

/**
 * The order screen's model sends the stored purchase (tariff, address, SIM type,
 * e-mail, card payment) to the backend, and the purchase moves on to the order-created step with
 * the order's mutation id stored.
 */
@RunWith(RobolectricTestRunner::class)
class SubmitOrderTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule(faceEngineStarted = true)

    /**
     * Names of the navigator methods called, in order. The proxy in flow fills it and
     * awaitNavigation reads it; JUnit creates a new test instance for each test, so each test
     * starts with it empty.
     */
    private val opened = mutableListOf<String>()

    @Test
    fun deliveredSimOrderIsSubmittedAndThePurchaseWaitsForTheSim() {
        val dao = resumePurchase("tuid-8-13")

        val model = PurchaseOrderViewModel(
            PurchaseOrderViewModel.State(isProcessing = false, isError = false),
            DispatcherProviderImpl(),
            Graphs.get<OnboardingGraph>().onboardingRepository,
            flow(dao),
        )
        // initialize() starts the submission; the result is seen only through the recorded
        // navigation, the server's transaction and the DAO.
        model.initialize()
        awaitNavigation("openPurchaseOrderCreated")

        val order = server.area<PurchaseArea>().transactions.getValue("tuid-8-13").order
        assertEquals("O4:RA:PRP:TARIF:RADOST_MID", order?.tariffId)
        // A delivered SIM gives an order that is neither eSIM nor retail.
        assertFalse(order!!.esim || order.retail)
        // The mutation id is read from the DAO's state flow, so it must have been stored by the
        // time the navigation was recorded.
        assertNotNull(runBlocking { dao.getState().first() }?.orderCreatedMutationId)
        // After navigating, the model is neither processing nor in error.
        assertFalse(model.state.value.isProcessing || model.state.value.isError)
    }

    /** A card registered after the order attaches its payment to that order. */
    @Test
    fun deferredCardPaymentIsAttachedToTheExistingOrder() {
        val dao = resumePurchase("tuid-8-14")
        // The stub server already holds an order for this tuid, with no payment id, before the
        // model runs.
        server.area<PurchaseArea>().transactions["tuid-8-14"] = PurchaseArea.Transaction().apply {
            order = PurchaseArea.Order("O4:RA:PRP:TARIF:RADOST_MID", esim = false, retail = false, "900001", null, null, null)
        }

        val model = UpdateOrderPaymentViewModel(
            UpdateOrderPaymentViewModel.State(isProcessing = false, isError = false),
            DispatcherProviderImpl(),
            Graphs.get<OnboardingGraph>().onboardingRepository,
            flow(dao),
        )
        model.initialize()
        awaitNavigation("openPurchaseOrderCreated")

        // 77 is the cardPaymentId saved by resumePurchase, now set on the server's existing order.
        assertEquals(77L, server.area<PurchaseArea>().transactions.getValue("tuid-8-14").order?.paymentId)
        assertFalse(model.state.value.isProcessing || model.state.value.isError)
    }

    /** Stores a delivered-SIM purchase with its card payment, then starts a new process over it. */
    private fun resumePurchase(tuid: String): OnboardingFlowStateDao {
        val dao = Graphs.get<AppGraph>().onboardingFlowDaoFactory()
        dao.saveState(
            OnboardingFlow.State(
                faceRecoState = initialFaceRecoState(tuid),
                tariffId = TariffId("O4:RA:PRP:TARIF:RADOST_MID"),
                email = "jana@example.sk",
                cardPaymentId = 77L,
                shippingAddress = OnboardingFlow.State.ShippingAddress("Hlavná", "1", "Bratislava", "81101", "SK"),
                purchaseType = OnboardingFlow.State.PurchaseType.DELIVER_SIM,
            )
        )
        // App restores the onboarding graph for the stored purchase.
        Graphs.graphStore = GraphStore()
        // App.onCreate runs after a new graph store is set, so the onboarding graph used by the
        // view models is built over the state saved above.
        ApplicationProvider.getApplicationContext<App>().onCreate()
        return dao
    }

    /** The purchase flow over the stored state, with a navigator that records the screens it opens. */
    private fun flow(dao: OnboardingFlowStateDao): OnboardingFlow {
        // Every navigator call, whatever its method, only appends the method's name and returns
        // null, so no screen is really opened.
        val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OnboardingNavigator::class.java)) { _, method, _ ->
            opened += method.name
            null
        } as OnboardingNavigator
        // Runs each body directly with no database transaction, so the repository's writes go
        // straight through the DAO.
        val passThrough = object : DaoTransactor {
            override fun <T> transaction(body: () -> T): T = body()
        }
        // The flow wraps the same DAO the test reads from, so the changes it stores are visible to
        // the assertions.
        return OnboardingFlow(DispatcherProviderImpl(), OnboardingFlowRepository(dao, passThrough), navigator)
    }

    private fun awaitNavigation(screen: String) {
        // Waits at most 10 seconds, idling the main looper every 20 ms. The final assertion
        // requires the expected screen to be the only navigation, so a timeout or any extra screen
        // fails the test.
        val deadline = System.currentTimeMillis() + 10_000
        while (screen !in opened && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals(listOf(screen), opened)
    }
}
