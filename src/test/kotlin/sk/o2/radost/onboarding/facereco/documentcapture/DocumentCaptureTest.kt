package sk.o2.radost.onboarding.facereco.documentcapture

import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.bluelinelabs.conductor.Controller
import com.bribetra.dot.document.autocapture.DocumentAutoCaptureFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import sk.o2.facereco.ImageBytes
import sk.o2.facereco.documentcapture.DocumentCaptureError
import sk.o2.facereco.documentcapture.DocumentCaptureViewModel.State
import sk.o2.facereco.documentcapture.DocumentSide
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.awaitMain
import sk.o2.radost.composeDispatcherAfterEarlierTests
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.R
import sk.o2.radost.onboarding.facereco.FaceRecoStart
import sk.o2.radost.onboarding.facereco.documentreview.DocumentReviewController
import sk.o2.stubserver.FaceRecoArea
import sk.o2.stubserver.WithStubServer
import sk.o2.text.Texts

/**
 * The app resumed at the document capture hosts the SDK's capture view and takes the front
 * page that view hands it, which the backend checks; after the flip hint the back page follows,
 * and both pages checked open the review of the scanned data, where the purchase then resumes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DocumentCaptureTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule(faceEngineStarted = true)

    @Test
    fun bothPagesTheCaptureViewTakesOpenTheReview() {
        composeDispatcherAfterEarlierTests()
        val start = FaceRecoStart(server, OnboardingFlow.Checkpoint.DOCUMENT_CAPTURE)
        val model = (start.awaitTop { it is DocumentCaptureController } as DocumentCaptureController).viewModel
        val fragments = (start.router.activity as FragmentActivity).supportFragmentManager

        // The capturing screen's document capture view takes the front page; once it is checked the
        // flip hint replaces the capture view.
        awaitMain { (model.state.value as? State.FlipDocumentHint)?.takeIf { fragments.fragments.none { it is DocumentAutoCaptureFragment } } }
        DocumentCaptureDismissHandler(model)()
        assertEquals(State.Capturing(DocumentSide.BACK), model.state.value)

        start.awaitTop { it is DocumentReviewController }
        assertEquals(OnboardingFlow.Checkpoint.DOCUMENT_REVIEW, start.dao.loadState()!!.checkpoint)
        assertEquals(setOf("FRONT", "BACK"), server.area<FaceRecoArea>().transactions.getValue(start.dao.loadState()!!.faceRecoState!!.tid.value).pages.keys)
    }

    /** A page the backend does not verify shows the texts of what it found wrong, by the side where it fits. */
    @Test
    fun aPageNotVerifiedShowsItsReasonsTexts() {
        composeDispatcherAfterEarlierTests()
        val start = FaceRecoStart(server, OnboardingFlow.Checkpoint.DOCUMENT_CAPTURE)
        val controller = start.awaitTop { it is DocumentCaptureController } as DocumentCaptureController
        awaitMain { controller.viewModel.state.value as? State.FlipDocumentHint }

        fun shows(side: DocumentSide, error: DocumentCaptureError, text: Int) {
            controller.viewModel.dispatch { State.Captured(side, ImageBytes(byteArrayOf()), State.CheckState.Checked.NotVerified(error)) }
            awaitMain { Texts.getText(text).takeIf { it in shownTexts(controller) } }
        }
        shows(DocumentSide.FRONT, DocumentCaptureError.DOCUMENT_EXPIRED, R.string.documentCaptureDocumentExpiredErrorMessage)
        shows(DocumentSide.BACK, DocumentCaptureError.SIDE_NOT_CAPTURED, R.string.documentBackSideCaptureFailedErrorMessage)
    }

    private fun shownTexts(controller: Controller): List<String> =
        ((controller.view as? ViewGroup)?.getChildAt(0) as? ViewRootForTest)?.semanticsOwner?.getAllSemanticsNodes(false).orEmpty()
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
}
