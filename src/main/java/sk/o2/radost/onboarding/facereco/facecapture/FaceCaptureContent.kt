/*
 * Renders the face-capture screen by branching on the view model's state and passing every user
 * action out through the supplied callbacks. While capturing, a toolbar sits above a full-size
 * camera view. When showDocumentCapture is true, the document-capture screen is layered over that
 * view. A failed capture and an unverified check show the same inline error with retry and back. A
 * check failure shows its own error details, and while the check runs, and after it verifies, only
 * a progress indicator is drawn.
 */
package sk.o2.radost.onboarding.facereco.facecapture

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.b
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import sk.o2.facereco.facecapture.FaceCaptureView
import sk.o2.facereco.facecapture.FaceCaptureViewModel
import sk.o2.radost.base.composables.CircularProgressBox
import sk.o2.radost.base.composables.InlineErrorView
import sk.o2.radost.base.composables.InlineErrorViewForDetails
import sk.o2.radost.base.composables.ToolbarWithTitle
import sk.o2.radost.onboarding.facereco.documentcapture.DocumentCaptureScreen
import sk.o2.text.Texts

/**
 * Holds no state of its own, so what retry, back and the capture results actually do is decided
 * entirely by the caller.
 */
@Composable
fun AnimatedContentScope.FaceCaptureContent(
    state: FaceCaptureViewModel.State,
    onRetry: () -> Unit,
    onBack: () -> Unit,
    onFaceDetected: (Bitmap) -> Unit,
    onCaptureFailed: () -> Unit,
    showDocumentCapture: Boolean,
    onDocumentContinue: () -> Unit,
) {
    when (state) {
        is FaceCaptureViewModel.State.Capturing -> {
            Column(
                verticalArrangement = Arrangement.c,
                horizontalAlignment = Alignment.m,
            ) {
                ToolbarWithTitle(
                    title = Texts.getText(2131886701),
                    onClick = onBack,
                    backgroundColor = MaterialTheme.colors.k(),
                )

                // Box draws its children in order, so when shown, the document-capture screen is
                // painted on top of the camera view.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.a) {
                    // onFaceDetected is handed the captured Bitmap, while onCaptureFailed takes no
                    // arguments.
                    FaceCaptureView(modifier = Modifier.fillMaxSize(), onFaceDetected, onCaptureFailed)
                    if (showDocumentCapture) {
                        DocumentCaptureScreen(onContinue = onDocumentContinue)
                    }
                }
            }
        }

        // Uses the same title and body texts as the NotVerified branch below, so changing one text
        // here affects what both failure paths look like.
        FaceCaptureViewModel.State.CapturingFailed ->
            InlineErrorView(
                modifier = Modifier.b(),
                title = Texts.getText(2131886676),
                body = Texts.getText(2131886666),
                onPrimaryButtonClick = onRetry,
                onBackClick = onBack,
            )

        is FaceCaptureViewModel.State.Captured ->
            when (val checkState = state.checkState) {
                // Checking and Verified share one branch, so after a successful verification this
                // function keeps showing the spinner and does not move on by itself.
                FaceCaptureViewModel.State.CheckState.Checking,
                is FaceCaptureViewModel.State.CheckState.Checked.Verified,
                ->
                    CircularProgressBox(
                        modifier = Modifier
                            .background(color = MaterialTheme.colors.k(), shape = RectangleShape)
                            .b(),
                    )

                FaceCaptureViewModel.State.CheckState.Checked.NotVerified ->
                    InlineErrorView(
                        modifier = Modifier.b(),
                        title = Texts.getText(2131886676),
                        body = Texts.getText(2131886666),
                        onPrimaryButtonClick = onRetry,
                        onBackClick = onBack,
                    )

                is FaceCaptureViewModel.State.CheckState.CheckFailed ->
                    InlineErrorViewForDetails(
                        modifier = Modifier.b(),
                        errorDetails = checkState.errorDetails,
                        onRetryClick = onRetry,
                        onBackClick = onBack,
                    )
            }
    }
}
