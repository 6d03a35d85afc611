/*
 * Resumes a purchase at the let's-go checkpoint with a Slovak identity card chosen, and checks the
 * handoff to document capture. The saved state, a fresh graph store and a second onCreate let the
 * app start as if in a new process. The router attached to MainActivity's controller container is
 * polled until the let's-go controller is on top. After proceeding, the test waits for the capture
 * controller and reads the stored face recognition state. It then waits on the main thread for the
 * capture view model to reach the flip hint.
 */
package sk.o2.radost.purchase.start

import android.Manifest
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.bluelinelabs.conductor.Conductor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.o2.base.di.GraphStore
import sk.o2.base.di.Graphs
import sk.o2.facereco.DocumentCountry
import sk.o2.facereco.DocumentType
import sk.o2.facereco.documentcapture.DocumentCaptureViewModel
import sk.o2.radost.App
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.MainActivity
import sk.o2.radost.R
import sk.o2.radost.awaitMain
import sk.o2.radost.awaitTop
import sk.o2.radost.di.AppGraph
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.facereco.documentcapture.DocumentCaptureController
import sk.o2.stubserver.WithStubServer

/**
 * On the let's-go step, with the camera allowed, proceeding opens the face recognition
 * transaction for the chosen document and the document capture follows.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseLetsGoTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule(faceEngineStarted = true)

    @Test
    fun proceedingStartsTheTransactionAndOpensTheDocumentCapture() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val dao = Graphs.get<AppGraph>().onboardingFlowDaoFactory()
        dao.saveState(
            OnboardingFlow.State(
                document = OnboardingFlow.Document(DocumentCountry.SLOVAKIA, DocumentType.IDENTITY_CARD),
                checkpoint = OnboardingFlow.Checkpoint.PURCHASE_LETS_GO,
            )
        )
        Graphs.graphStore = GraphStore()
        app.onCreate()
        // The camera permission is granted before MainActivity is built, so it is already in place
        // when the let's-go step is reached.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val router = Conductor.attachRouter(activity, activity.findViewById<ViewGroup>(R.id.controller_container), null)
        val screen = router.awaitTop { it is PurchaseLetsGoController } as PurchaseLetsGoController

        screen.viewModel.onProceedClick()

        val capture = router.awaitTop { it is DocumentCaptureController } as DocumentCaptureController
        // The face recognition state must be stored once the capture screen is on top, and it must
        // carry the country of the document chosen above.
        val faceReco = runBlocking { dao.getState().first() }?.faceRecoState
        assertNotNull(faceReco)
        assertEquals(DocumentCountry.SLOVAKIA, faceReco!!.country)
        // the capture view takes the front page: the test ends once its check has led to the flip hint
        awaitMain { capture.viewModel.state.value as? DocumentCaptureViewModel.State.FlipDocumentHint }
    }
}
