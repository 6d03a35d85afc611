package sk.o2.radost.order.barcodescanner

import android.Manifest
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.RouterTransaction
import com.google.mlkit.common.internal.MlKitInitProvider
import com.google.mlkit.common.sdkinternal.MlKitContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import sk.o2.base.di.GraphStore
import sk.o2.base.di.Graphs
import sk.o2.radost.App
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.R
import sk.o2.radost.awaitMain
import sk.o2.radost.awaitTop
import sk.o2.radost.di.AppGraph
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.initialFaceRecoState
import sk.o2.radost.purchase.card.PurchaseCardController
import sk.o2.stubserver.PurchaseArea
import sk.o2.stubserver.WithStubServer
import sk.o2.text.Texts
import sk.o2.validation.ValidatorStatus

/**
 * The SIM bought in a shop is typed in on the scan result screen (the path without the
 * camera); its serial number and PUK go to the backend and the purchase moves on to the card.
 */
@RunWith(RobolectricTestRunner::class)
class ShopSimTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule(faceEngineStarted = true)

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

        // A SIM that the shops sell, typed in the form that the screen's checks accept.
        PukCodeChangedReference(model)(" 12345 ")
        SimSerialNumberChangedReference(model)("8942  ")
        // The checks run after a debounce on the main clock.
        awaitMain {
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS)
            model.state.value.takeIf { it.pukCodeValidationStatus == ValidatorStatus.Valid && it.scannedSimSerialNumberValidationStatus == ValidatorStatus.Valid }
        }
        ConfirmValuesReference(model)()
        router.awaitTop { it is PurchaseCardController }

        assertEquals("8942" to " 12345 ", server.area<PurchaseArea>().transactions.getValue("tuid-8-11").simData)
        val sim = runBlocking { dao.getState().first() }?.simType as OnboardingFlow.State.SimType.Sim
        assertEquals("8942", sim.serialNumber)
    }

    /** With the camera allowed, the instructions' button opens the scanner screen. */
    @Test
    fun theInstructionsOpenTheScannerWhenTheCameraIsAllowed() {
        Graphs.get<AppGraph>().onboardingFlowDaoFactory().saveState(
            OnboardingFlow.State(faceRecoState = initialFaceRecoState("tuid-8-11-scan"), purchaseType = OnboardingFlow.State.PurchaseType.RETAIL_SIM)
        )
        Graphs.graphStore = GraphStore()
        val app = ApplicationProvider.getApplicationContext<App>()
        app.onCreate()
        // The system creates the manifest's content providers at the process start; Robolectric does
        // so only when asked: ML Kit's sets up MlKitContext, once a process.
        if (runCatching { MlKitContext.getInstance() }.isFailure) {
            Robolectric.setupContentProvider(MlKitInitProvider::class.java, "sk.o2.radost.mlkitinitprovider")
        }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val router = Conductor.attachRouter(activity, activity.findViewById<ViewGroup>(android.R.id.content), null)
        router.setRoot(RouterTransaction.with(BarcodeScannerInstructionsController()))
        val instructions = router.awaitTop { it is BarcodeScannerInstructionsController } as BarcodeScannerInstructionsController

        RequestCameraPermissionAction(instructions.viewModel)()

        val scanner = router.awaitTop { it is BarcodeScannerController && it.isAttached } as BarcodeScannerController
        assertEquals(Texts.getText(R.string.barcode_scanner_finding_code), scanner.binding!!.statusText.text.toString())
    }
}
