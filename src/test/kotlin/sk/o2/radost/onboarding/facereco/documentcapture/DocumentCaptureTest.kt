package sk.o2.radost.onboarding.facereco.documentcapture

import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.fragment.app.FragmentActivity
import com.bribetra.dot.document.autocapture.DocumentAutoCaptureFragment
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
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Job 9.2: the app resumed at the document capture hosts the SDK's capture view and takes the front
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
        assertEquals(setOf("FRONT", "BACK"), server.area<FaceRecoArea>().transactions.values.single().pages.keys)
    }

    /**
     * Compose's main-thread dispatcher outlives the tests of this sandbox, and an earlier test that ended
     * with its callback queued (the looper's queue is dropped between tests) left it marked as scheduled,
     * so the screen would not recompose for the back page. The earlier tests' work still queued in it is
     * dropped, all but the global snapshot's notifier that every screen needs.
     */
    private fun composeDispatcherAfterEarlierTests() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        synchronized(field("lock").get(dispatcher)!!) {
            @Suppress("UNCHECKED_CAST")
            (field("toRunTrampolined").get(dispatcher) as MutableCollection<Any?>).retainAll { "GlobalSnapshotManager" in it.toString() }
            (field("toRunOnFrame").get(dispatcher) as MutableList<*>).clear()
            field("choreographer").set(dispatcher, Choreographer.getInstance())
            field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
            field("scheduledFrameDispatch").setBoolean(dispatcher, false)
        }
        dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
    }
}
