package sk.o2.radost.onboarding.facereco.facecapture

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.bribetra.dot.face.autocapture.FaceAutoCaptureResult
import sk.o2.facereco.facecapture.FaceCaptureViewModel
import sk.o2.radost.base.composables.ScreenRoot

@Composable
fun FaceCaptureScreen(model: FaceCaptureViewModel) {
    val state by model.state.collectAsState()

    ScreenRoot(
        edgeToEdge = true,
    ) {
        ScreenBody(
            state = state,
            isDetectionLayerVisible = model.isDetectionLayerVisible,
            onFaceCaptured = model::onFaceCaptureSuccessful,
            onCameraPermissionDenied = model::onCameraPermissionDenied,
            onRetryClicked = model::retry,
            onRestartCaptureClicked = model::onRetryRequested,
            onExitClicked = model::exit,
        )
    }
}

@Composable
@Suppress("LongMethod", "LongParameterList")
private fun ScreenBody(
    state: FaceCaptureViewModel.State,
    isDetectionLayerVisible: Boolean,
    onFaceCaptured: (FaceAutoCaptureResult) -> Unit,
    onCameraPermissionDenied: () -> Unit,
    onRetryClicked: () -> Unit,
    onRestartCaptureClicked: () -> Unit,
    onExitClicked: () -> Unit,
) {

    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Slide direction follows the step order from toInt(). Moving to a higher step, such as
        // Checking (2) to Verified (3), slides left. Moving back, such as Captured (3) to
        // Capturing (0), slides right.
        AnimatedContent(
            targetState = state,
            transitionSpec = {
                if (targetState.toInt() > initialState.toInt()) {
                    slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left)
                } else {
                    slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right)
                }.togetherWith(
                    if (targetState.toInt() < initialState.toInt()) {
                        slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right)
                    } else {
                        slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left)
                    }
                )
            },
            label = "FaceCaptureState",
            contentKey = FaceCaptureViewModel.State::toInt,
        ) {
            // Uses the lambda's state, not the outer state. During a slide, the outgoing content
            // keeps rendering the state it had.
            when (it) {
                is FaceCaptureViewModel.State.Capturing -> CapturingContent(
                    isDetectionLayerVisible = isDetectionLayerVisible,
                    onFaceCaptured = onFaceCaptured,
                    onCameraPermissionDenied = onCameraPermissionDenied,
                    onExitClicked = onExitClicked,
                )

                is FaceCaptureViewModel.State.Captured -> CaptureReviewContent(
                    image = it.capturedImage.capturedImage,
                    checkState = it.checkState,
                    onRetryClicked = onRetryClicked,
                    onRestartCaptureClicked = onRestartCaptureClicked,
                    onExitClicked = onExitClicked,
                )

                FaceCaptureViewModel.State.CapturingFailed -> CapturingFailedContent(onRetry = onRetryClicked)
            }
        }
    }
}

// Step order of the states, used as the content key and for the slide direction.
private fun FaceCaptureViewModel.State.toInt() = when (this) {
    is FaceCaptureViewModel.State.Capturing -> 0
    // CapturingFailed sits below every Captured step, so retrying from it slides backwards toward
    // Capturing.
    FaceCaptureViewModel.State.CapturingFailed -> 1
    is FaceCaptureViewModel.State.Captured -> when (checkState) {
        // Each check outcome gets its own number, so every check result slides in as a separate
        // step.
        FaceCaptureViewModel.State.CheckState.Checking -> 2
        FaceCaptureViewModel.State.CheckState.Checked.Verified -> 3
        FaceCaptureViewModel.State.CheckState.Checked.NotVerified -> 4
        is FaceCaptureViewModel.State.CheckState.CheckFailed -> 5
    }
}
