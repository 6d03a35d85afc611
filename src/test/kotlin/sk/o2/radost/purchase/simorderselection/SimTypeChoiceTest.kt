/*
 * Drives the SIM type screen on its own: a saved state holding only a face recognition state is
 * written through the app graph's DAO, then the graph store is replaced and the app is created
 * again, so the new graphs start from that state. A router on a plain activity is rooted at the
 * SIM order selection controller. The retail action runs on its view model, the router is polled
 * until the barcode instructions are on top, and the stored purchase type is read back.
 */
package sk.o2.radost.purchase.simorderselection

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
import sk.o2.radost.awaitTop
import sk.o2.radost.di.AppGraph
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.initialFaceRecoState
import sk.o2.radost.order.barcodescanner.BarcodeScannerInstructionsController
import sk.o2.stubserver.WithStubServer

/**
 * Choosing "I already have a SIM" on the SIM type screen records a shop-bought SIM
 * purchase and opens the barcode instructions.
 */
@RunWith(RobolectricTestRunner::class)
class SimTypeChoiceTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule(faceEngineStarted = true)

    @Test
    fun shopBoughtSimLeadsToTheBarcodeInstructions() {
        val dao = Graphs.get<AppGraph>().onboardingFlowDaoFactory()
        dao.saveState(OnboardingFlow.State(faceRecoState = initialFaceRecoState("tuid-8-9")))
        // Replacing the graph store before onCreate acts like a new process over the state saved
        // just above.
        Graphs.graphStore = GraphStore()
        ApplicationProvider.getApplicationContext<App>().onCreate()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The router sits in a plain ComponentActivity's content view and gets its root
        // explicitly, rather than starting MainActivity.
        val router = Conductor.attachRouter(activity, activity.findViewById<ViewGroup>(android.R.id.content), null)
        router.setRoot(RouterTransaction.with(SimOrderSelectionController()))
        router.awaitTop { it is SimOrderSelectionController }

        RetailSimAction((router.backstack.last().controller as SimOrderSelectionController).viewModel)()
        router.awaitTop { it is BarcodeScannerInstructionsController }

        // Reads the first stored state; a missing state gives a null purchase type and fails the
        // equality.
        assertEquals(OnboardingFlow.State.PurchaseType.RETAIL_SIM, runBlocking { dao.getState().first() }?.purchaseType)
    }
}
