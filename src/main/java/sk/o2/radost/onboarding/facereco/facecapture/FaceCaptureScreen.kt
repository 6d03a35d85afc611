/*
 * Renders the face capture flow from the view model's state flow. FaceCaptureScreen collects that
 * state and passes view model methods down as callbacks. ScreenBody then animates between three
 * screens: the live camera view, a review of the picture taken with its check result, and a
 * capture failure screen. Each state is mapped to a step number, which serves as the animation's
 * content key and also picks the slide direction, so moving forward slides left and moving back
 * slides right.
 */
package sk.o2.radost.onboarding.facereco.facecapture

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.togetherWith
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.bribetra.dot.face.autocapture.FaceAutoCaptureResult
import sk.o2.facereco.facecapture.FaceCaptureView
import sk.o2.facereco.facecapture.FaceCaptureViewModel
import sk.o2.radost.R
import sk.o2.radost.base.composables.CircularProgressBox
import sk.o2.radost.base.composables.InlineErrorView
import sk.o2.radost.base.composables.InlineErrorViewForDetails
import sk.o2.radost.base.composables.PrimaryPositiveButton
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.SimpleToolbarWithTitle
import sk.o2.text.Texts

@Composable
fun FaceCaptureScreen(model: FaceCaptureViewModel) {
    // Each emission of the state flow recomposes the screen with the new state.
    val state by model.state.collectAsState()

    ScreenRoot(hasTopBar = false, requiresScroll = false) {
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
internal fun ScreenBody(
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
        // Example of the slide direction: going from Capturing (0) to CapturingFailed (1) has a
        // higher target, so the new content enters sliding left and the old one leaves to the
        // left. Going from NotVerified (4) back to Capturing (0) slides both to the right. When
        // two states share a key, only the content updates and nothing slides.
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
            // The lambda receives the state for its own slot, so the outgoing screen keeps drawing
            // its old state during the slide.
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

                // Both failure paths share onRetryClicked, so a capture failure and a failed check
                // each call the model's retry.
                FaceCaptureViewModel.State.CapturingFailed -> CapturingFailedContent(onRetry = onRetryClicked)
            }
        }
    }
}

// Step order of the states, used as the content key and for the slide direction.
private fun FaceCaptureViewModel.State.toInt() = when (this) {
    is FaceCaptureViewModel.State.Capturing -> 0
    FaceCaptureViewModel.State.CapturingFailed -> 1
    is FaceCaptureViewModel.State.Captured -> when (checkState) {
        // Inside Captured only the check state sets the key. Going from Checking to NotVerified
        // therefore slides, while a new Captured value with the same check state updates in place.
        FaceCaptureViewModel.State.CheckState.Checking -> 2
        FaceCaptureViewModel.State.CheckState.Checked.Verified -> 3
        FaceCaptureViewModel.State.CheckState.Checked.NotVerified -> 4
        is FaceCaptureViewModel.State.CheckState.CheckFailed -> 5
    }
}

/**
 * The camera preview that the face SDK's auto capture draws into. The SDK (a stand-in here, whose
 * licence check refuses every licence) hands [onFaceCaptured] the picture once it found a face.
 */
@Composable
private fun CapturingContent(
    isDetectionLayerVisible: Boolean,
    onFaceCaptured: (FaceAutoCaptureResult) -> Unit,
    onCameraPermissionDenied: () -> Unit,
    onExitClicked: () -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        SimpleToolbarWithTitle(title = Texts.getText(R.string.face_capture_title), onBack = onExitClicked)
        Box(Modifier.fillMaxSize().background(Color.Black)) {
            // Every failure the view reports through onCaptureFailed is passed on as a camera
            // permission denial.
            FaceCaptureView(
                modifier = Modifier.fillMaxSize(),
                onFaceDetected = onFaceCaptured,
                onCaptureFailed = onCameraPermissionDenied,
            )
            // The guide outline is drawn after the camera view, so it sits on top of it. Padding
            // is applied before fillMaxWidth, so on a 400 dp wide screen the box is 304 dp wide
            // and, at a 0.75 ratio, about 405 dp tall. CircleShape then rounds it into a pill
            // outline.
            if (isDetectionLayerVisible) {
                Box(
                    Modifier
                        .align(Alignment.Center)
                        .padding(48.dp)
                        .fillMaxWidth()
                        .aspectRatio(0.75f)
                        .border(2.dp, Color.White, CircleShape),
                )
            }
        }
    }
}

/** The picture taken, under the backend's answer about it. */
@Composable
private fun CaptureReviewContent(
    image: Bitmap,
    checkState: FaceCaptureViewModel.State.CheckState,
    onRetryClicked: () -> Unit,
    onRestartCaptureClicked: () -> Unit,
    onExitClicked: () -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        SimpleToolbarWithTitle(title = Texts.getText(R.string.face_capture_title), onBack = onExitClicked)
        when (checkState) {
            // A Verified result keeps the picture and progress indicator on screen, just like
            // Checking; this composable shows no success screen.
            FaceCaptureViewModel.State.CheckState.Checking,
            FaceCaptureViewModel.State.CheckState.Checked.Verified,
            -> Box(Modifier.fillMaxSize()) {
                Image(bitmap = image.asImageBitmap(), contentDescription = null, modifier = Modifier.fillMaxSize())
                CircularProgressBox()
            }

            // A negative verdict offers a fresh capture through onRestartCaptureClicked rather
            // than repeating the check.
            FaceCaptureViewModel.State.CheckState.Checked.NotVerified -> InlineErrorView(
                title = Texts.getText(R.string.face_capture_not_verified_title),
                message = Texts.getText(R.string.face_capture_not_verified_message),
                primaryAction = onRestartCaptureClicked,
                secondaryAction = onExitClicked,
            )

            is FaceCaptureViewModel.State.CheckState.CheckFailed -> InlineErrorViewForDetails(
                errorDetails = checkState.errorDetails,
                primaryAction = onRetryClicked,
                secondaryAction = onExitClicked,
            )
        }
    }
}

@Composable
private fun CapturingFailedContent(onRetry: () -> Unit) {
    // This screen has no toolbar, and the null secondary action leaves retry as its only button,
    // so leaving from here is only possible through the controller's back handling.
    Column(Modifier.fillMaxSize().padding(20.dp)) {
        // The not-verified title is reused here, paired with the capture failure message.
        InlineErrorView(
            title = Texts.getText(R.string.face_capture_not_verified_title),
            message = Texts.getText(R.string.face_capture_failed_message),
            primaryAction = onRetry,
            secondaryAction = null,
        )
    }
}
