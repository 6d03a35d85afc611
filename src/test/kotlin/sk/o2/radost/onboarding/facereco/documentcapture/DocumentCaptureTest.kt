package sk.o2.radost.onboarding.facereco.documentcapture

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.bribetra.dot.document.autocapture.DocumentAutoCaptureFragment
import com.bribetra.dot.document.autocapture.DocumentAutoCaptureResult
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import sk.o2.facereco.documentcapture.DocumentCaptureViewModel.State
import sk.o2.facereco.documentcapture.DocumentSide
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.awaitMain
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.facereco.FaceRecoStart
import sk.o2.radost.onboarding.facereco.documentreview.DocumentReviewController
import sk.o2.stubserver.FaceRecoArea
import sk.o2.stubserver.WithStubServer

/**
 * Job 9.2: the app resumed at the document capture hosts the SDK's capture view and takes the front
 * page the capture hands it, which the backend checks; after the flip hint the back page follows,
 * and both pages checked open the review of the scanned data, where the purchase then resumes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DocumentCaptureTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule(faceEngineStarted = true)

    @Test
    fun bothCheckedPagesOpenTheReview() {
        val start = FaceRecoStart(server, OnboardingFlow.Checkpoint.DOCUMENT_CAPTURE)
        val model = (start.awaitTop { it is DocumentCaptureController } as DocumentCaptureController).viewModel
        val page = DocumentAutoCaptureResult(Bitmap.createBitmap(32, 20, Bitmap.Config.ARGB_8888))
        // The capturing screen hosts the SDK's document capture view.
        val fragments = (start.router.activity as FragmentActivity).supportFragmentManager
        awaitMain { fragments.fragments.firstOrNull { it is DocumentAutoCaptureFragment } }

        CaptureResultHandler(model)(page)
        awaitMain { model.state.value as? State.FlipDocumentHint }
        DocumentCaptureDismissHandler(model)()
        assertEquals(State.Capturing(DocumentSide.BACK), model.state.value)
        CaptureResultHandler(model)(page)

        start.awaitTop { it is DocumentReviewController }
        assertEquals(OnboardingFlow.Checkpoint.DOCUMENT_REVIEW, start.dao.loadState()!!.checkpoint)
        assertEquals(setOf("FRONT", "BACK"), server.area<FaceRecoArea>().transactions.values.single().pages.keys)
    }
}
