package sk.o2.radost.cardverification

import android.view.ViewGroup
import android.widget.Button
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
import sk.o2.radost.awaitTop
import sk.o2.radost.di.AppGraph
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.initialFaceRecoState
import sk.o2.radost.purchase.done.PurchaseDoneController
import sk.o2.stubserver.PurchaseArea
import sk.o2.stubserver.WithStubServer

/**
 * An assisted purchase (started by the shop assistant, shop-bought SIM) resumes on the card
 * confirmation screen; once the card is registered and the number generated, "continue" fetches the
 * number for the SIM, which the flow stores before it finishes the purchase.
 */
@RunWith(RobolectricTestRunner::class)
class AssistedCardVerificationTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule(faceEngineStarted = true)

    @Test
    fun theConfirmedCardGetsTheSimsNumberAndFinishesThePurchase() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val dao = Graphs.get<AppGraph>().onboardingFlowDaoFactory()
        // What the assisted login stores for a shop-bought SIM.
        dao.saveState(
            OnboardingFlow.State(
                startedVia = OnboardingFlow.StartedVia.ASSISTED,
                faceRecoState = initialFaceRecoState("tuid-4-8"),
                simType = OnboardingFlow.State.SimType.Sim("8942100000777888", null),
                purchaseType = OnboardingFlow.State.PurchaseType.RETAIL_SIM,
            )
        )
        val purchase = server.area<PurchaseArea>()
        purchase.transactions["tuid-4-8"] = PurchaseArea.Transaction().apply {
            order = PurchaseArea.Order("O4:RA:PRP:TARIF:RADOST_MID", esim = false, retail = true, "8942100000777888", null, "940777888", 48L)
        }
        // The card gateway answers unpaid; this test sets the card as registered.
        purchase.registeredPayments += 48L
        Graphs.graphStore = GraphStore()
        app.onCreate()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val router = Conductor.attachRouter(activity, activity.findViewById<ViewGroup>(R.id.controller_container), null)

        val screen = router.backstack.last().controller as AssistedOnboardingCardVerificationController
        awaitMain { screen.viewModel.state.value.tuid }
        screen.view!!.findViewById<Button>(R.id.confirmButton).performClick()
        router.awaitTop { it is PurchaseDoneController }

        val stored = runBlocking { dao.getState().first() }!!
        assertTrue(stored.awaitingActivation)
        assertEquals(Msisdn("940777888"), stored.msisdn)
    }
}
