package sk.o2.radost.purchase.ordercreated.ui

import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Router
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import sk.o2.base.di.GraphStore
import sk.o2.base.di.Graphs
import sk.o2.msisdn.Msisdn
import sk.o2.radost.App
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.MainActivity
import sk.o2.radost.R
import sk.o2.radost.base.ui.cardregistration.RegisterCardGatewayController
import sk.o2.radost.di.AppGraph
import sk.o2.radost.intro.ui.IntroController
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.initialFaceRecoState
import sk.o2.radost.purchase.card.PurchaseCardController
import sk.o2.radost.purchase.done.PurchaseDoneController
import sk.o2.radost.purchase.sim.ui.ConfirmSimDeliveryRef
import sk.o2.radost.purchase.sim.ui.PurchaseSimController
import sk.o2.radost.purchase.sim.ui.SerialNumberChangedRef
import sk.o2.stubserver.ConfigArea
import sk.o2.stubserver.PurchaseArea
import sk.o2.stubserver.WithStubServer

/**
 * A purchase whose SIM is on its way resumes on the order-created screen;
 * once the card and the e-mail are confirmed, "the SIM arrived" leads to the last-digits check, and
 * the right digits finish the purchase with the SIM's number. A corrected e-mail is saved and a new
 * verification message is sent. The done screen's log-in opens the customer login once
 * the SIM is active, and the purchase session ends. The card step, as a later registration from the
 * order-created screen: the card screen gets a payment id and opens the bank's gateway page.
 */
@RunWith(RobolectricTestRunner::class)
class SimDeliveryTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule(faceEngineStarted = true)

    private val dao get() = Graphs.get<AppGraph>().onboardingFlowDaoFactory()

    @Test
    fun deliveredSimIsConfirmedByItsLastDigits() {
        val purchase = server.area<PurchaseArea>()
        // The card gateway answers unpaid; this test sets the card as registered.
        purchase.registeredPayments += 77L
        val router = resumeAwaitingDelivery("tuid-8-15", emailVerified = true)

        (router.top() as PurchaseOrderCreatedController).viewModel.confirmSimDeliveredClicked()
        awaitTop(router) { it is PurchaseSimController }
        val sim = (router.top() as PurchaseSimController).viewModel
        SerialNumberChangedRef(sim)("3456")
        ConfirmSimDeliveryRef(sim)()
        awaitTop(router) { it is PurchaseDoneController }

        val stored = runBlocking { dao.getState().first() }!!
        assertTrue(stored.awaitingActivation)
        assertEquals(purchase.transactions.getValue("tuid-8-15").order?.msisdn?.let(::Msisdn), stored.msisdn)
    }

    @Test
    fun aCorrectedEmailIsSavedAndVerifiedAgain() {
        val router = resumeAwaitingDelivery("tuid-8-16", emailVerified = false)
        val transaction = server.area<PurchaseArea>().transactions.getValue("tuid-8-16")
        val sentBefore = transaction.verificationEmailsSent

        (router.top() as PurchaseOrderCreatedController).viewModel.resendEmailClicked()
        awaitTop(router) { it is PurchaseOrderCreatedVerifyEmailController }
        val verify = (router.top() as PurchaseOrderCreatedVerifyEmailController).viewModel
        verify.emailChanged("jana.nova@example.sk")
        awaitTop(router) { verify.state.value.isValid && verify.state.value.transaction != null }
        verify.updateEmail(verify.state.value, "jana.nova@example.sk")
        awaitTop(router) { it is PurchaseOrderCreatedController }

        assertEquals("jana.nova@example.sk", transaction.email)
        assertEquals(sentBefore + 1, transaction.verificationEmailsSent)
    }

    @Test
    fun theDoneScreensLoginOpensTheCustomerLoginAndEndsThePurchase() {
        val router = resumeAwaitingDelivery("tuid-8-18", emailVerified = true, awaitingActivation = true)
        // The delivered SIM was confirmed: the backend has activated it.
        server.area<PurchaseArea>().transactions.getValue("tuid-8-18").order!!.open = false
        val done = router.top() as PurchaseDoneController

        awaitTop(router) { done.viewModel.state.value.tuid != null }
        done.viewModel.actionClick(done.viewModel.state.value.tuid!!)
        awaitTop(router) { it is IntroController }

        val login = shadowOf(router.activity!!).nextStartedActivity
        assertTrue(login.dataString, login.dataString!!.startsWith("${server.baseUrl}realms/"))
        assertNull(dao.loadState())
    }

    @Test
    fun aCardRegisteredLaterGoesToTheBankGateway() {
        val router = resumeAwaitingDelivery("tuid-8-12", emailVerified = true)

        (router.top() as PurchaseOrderCreatedController).viewModel.registerCard()
        awaitTop(router) { it is PurchaseCardController }
        (router.top() as PurchaseCardController).viewModel.registerCard("card-token")
        awaitTop(router) { it is RegisterCardGatewayController }

        val paymentId = dao.loadState()!!.cardPaymentId
        assertEquals("${server.baseUrl}gateway/registerCard/$paymentId", (router.top() as RegisterCardGatewayController).args.getString("url"))
    }

    /** A purchase whose delivered-SIM order is created, resumed by a new process. */
    private fun resumeAwaitingDelivery(tuid: String, emailVerified: Boolean, awaitingActivation: Boolean = false): Router {
        dao.saveState(
            OnboardingFlow.State(
                faceRecoState = initialFaceRecoState(tuid),
                email = "jana@example.sk",
                orderCreated = true,
                awaitingActivation = awaitingActivation,
                cardPaymentId = 77L,
                purchaseType = OnboardingFlow.State.PurchaseType.DELIVER_SIM,
            )
        )
        val purchase = server.area<PurchaseArea>()
        purchase.transactions[tuid] = PurchaseArea.Transaction().apply {
            email = "jana@example.sk"
            order = PurchaseArea.Order("O4:RA:PRP:TARIF:RADOST_MID", esim = false, retail = false, "8942100000123456", null, null, 77L)
        }
        if (emailVerified) purchase.verifyEmail(tuid)
        Graphs.graphStore = GraphStore()
        // The done screen's animation repeats forever: frames run only as the clock is moved on.
        ShadowChoreographer.setPaused(true)
        ApplicationProvider.getApplicationContext<App>().onCreate()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        return Conductor.attachRouter(activity, activity.findViewById<ViewGroup>(R.id.controller_container), null)
    }

    private fun Router.top() = backstack.last().controller

    private fun awaitTop(router: Router, until: (Any) -> Boolean) {
        repeat(1200) {
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS)
            if (until(router.top())) return
            Thread.sleep(25)
        }
        error("Screen did not change: ${router.top()}")
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun prepareServer() {
            // The backend's configuration names the current card consent, which a card registration sends.
            server.area<ConfigArea>().values["PG.consent.latest"] = JsonPrimitive("card-consent-3")
        }
    }
}
