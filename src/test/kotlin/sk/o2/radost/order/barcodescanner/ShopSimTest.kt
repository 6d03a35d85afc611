package sk.o2.radost.order.barcodescanner

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.RouterTransaction
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import sk.o2.base.di.GraphStore
import sk.o2.base.di.Graphs
import sk.o2.radost.App
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.awaitMain
import sk.o2.radost.awaitTop
import sk.o2.radost.di.AppGraph
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.initialFaceRecoState
import sk.o2.radost.purchase.card.PurchaseCardController
import sk.o2.stubserver.PurchaseArea
import sk.o2.stubserver.WithStubServer

/**
 * Job 8.11: the SIM bought in a shop is typed in on the scan result screen (the path without the
 * camera); its serial number and PUK go to the backend and the purchase moves on to the card.
 */
@RunWith(RobolectricTestRunner::class)
class ShopSimTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule()

    @Test
    fun typedSimDataIsSavedAndThePurchaseGoesOnToTheCard() {
        val dao = Graphs.get<AppGraph>().onboardingFlowDaoFactory()
        dao.saveState(
            OnboardingFlow.State(
                faceRecoState = initialFaceRecoState("tuid-8-11"),
                purchaseType = OnboardingFlow.State.PurchaseType.RETAIL_SIM,
            )
        )
        Graphs.graphStore = GraphStore()
        ApplicationProvider.getApplicationContext<App>().onCreate()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val router = Conductor.attachRouter(activity, activity.findViewById<ViewGroup>(android.R.id.content), null)
        router.setRoot(RouterTransaction.with(BarcodeScannerResultController(Bundle())))
        router.awaitTop { it is BarcodeScannerResultController }
        val model = (router.backstack.last().controller as BarcodeScannerResultController).viewModel
        awaitMain { model.state.value.transactionId }

        PukCodeChangedReference(model)("12345678")
        SimSerialNumberChangedReference(model)("894210000012345678")
        ConfirmValuesReference(model)()
        router.awaitTop { it is PurchaseCardController }

        assertEquals("894210000012345678" to "12345678", server.area<PurchaseArea>().transactions.getValue("tuid-8-11").simData)
        val sim = runBlocking { dao.getState().first() }?.simType as OnboardingFlow.State.SimType.Sim
        assertEquals("894210000012345678", sim.serialNumber)
    }
}
