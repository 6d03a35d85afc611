/*
 * Maps document-capture and liveness-check view-model states to screen content. Each top-level
 * function takes the screen's callbacks plus a hint flag and returns a composable lambda with
 * AnimatedContentScope as receiver, so it can serve as animated-content content keyed on the
 * state. Each branch of the exhaustive when shows one view: the live camera, a progress indicator
 * while a check runs or after it is verified, or an error view. Most error views retry with the
 * primary action and go back with the secondary one. The hint flag overlays a dummy capture button
 * on the camera view in both flows, and its click goes to the hint-dismiss callback.
 */
package sk.o2.radost.onboarding.facereco.documentcapture

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bribetra.dot.document.autocapture.DocumentAutoCaptureResult
import sk.o2.base.viewmodel.ErrorDetails
import sk.o2.facereco.ImageBytes
import sk.o2.facereco.documentcapture.DocumentCaptureView
import sk.o2.facereco.documentcapture.DocumentCaptureViewModel
import sk.o2.facereco.documentcapture.DocumentSide
import sk.o2.facereco.livenesscheck.LivenessCheckView
import sk.o2.facereco.livenesscheck.LivenessCheckViewModel
import sk.o2.radost.base.composables.CircularProgressBox
import sk.o2.radost.base.composables.InlineErrorView
import sk.o2.radost.base.composables.InlineErrorViewForDetails
import sk.o2.radost.base.composables.ProcessingContainer
import sk.o2.radost.onboarding.R
import sk.o2.text.Texts

/**
 * onCapture and onCaptureError are handed only to DocumentCaptureView, so within this lambda they
 * can fire only while the state is Capturing.
 */
fun documentCaptureStateContent(
    onRetry: () -> Unit,
    onBack: () -> Unit,
    onFlipDocument: () -> Unit,
    onCapture: (DocumentAutoCaptureResult) -> Unit,
    onCaptureError: () -> Unit,
    showHint: Boolean,
    onHintDismiss: () -> Unit
): @Composable AnimatedContentScope.(DocumentCaptureViewModel.State) -> Unit = { state ->
    when (state) {
        is DocumentCaptureViewModel.State.Capturing -> {
            Column {
                // The title follows the side being captured. This when and the two message whens
                // below are exhaustive over FRONT and BACK, so a new side needs a branch in each.
                val title = when (state.documentSide) {
                    DocumentSide.FRONT -> Texts.getText(R.string.documentFrontSideCaptureTitle)
                    DocumentSide.BACK -> Texts.getText(R.string.documentBackSideCaptureTitle)
                }
                ScreenToolbar(title = title, onExitClick = onBack)

                // Box stacks its children in order, so the dummy button drawn after the camera
                // view sits on top of it.
                Box(
                    modifier = Modifier.fillMaxSize()
                ) {
                    DocumentCaptureView(modifier = Modifier.fillMaxSize(), onCapture = onCapture, onCaptureError = onCaptureError)
                    if (showHint) {
                        DummyCaptureButton(onDummyDocumentCapture = onHintDismiss)
                    }
                }
            }
        }
        is DocumentCaptureViewModel.State.CapturingFailed -> {
            // navigationBarsPadding keeps the retry and back actions clear of the system
            // navigation bar.
            InlineErrorView(
                modifier = Modifier.navigationBarsPadding(),
                title = Texts.getText(R.string.errorMessageTitle),
                message = when (state.documentSide) {
                    DocumentSide.FRONT -> Texts.getText(R.string.documentFrontSideCaptureFailedErrorMessage)
                    DocumentSide.BACK -> Texts.getText(R.string.documentBackSideCaptureFailedErrorMessage)
                },
                primaryAction = onRetry,
                secondaryAction = onBack
            )
        }
        is DocumentCaptureViewModel.State.Captured -> {
            when (val checkState = state.checkState) {
                // Verified shares the processing container with Checking, so a successful check
                // looks the same here as one still running.
                DocumentCaptureViewModel.State.CheckState.Checking,
                DocumentCaptureViewModel.State.CheckState.Checked.Verified -> ProcessingContainer(
                    modifier = Modifier.background(color = MaterialTheme.colors.surface).navigationBarsPadding(),
                )
                is DocumentCaptureViewModel.State.CheckState.Checked.NotVerified -> {
                    // Error texts are grouped by the declaration order of DocumentCaptureError.
                    val error = when (checkState.error.ordinal) {
                        // Because the match is on ordinal rather than on enum constants,
                        // reordering or inserting a constant changes which text appears. Any
                        // ordinal above 9 throws NoWhenBranchMatchedException. For example,
                        // ordinals 6 and 7 both yield the too-small/too-big texts.
                        0 -> ErrorDetails(
                            title = Texts.getText(R.string.documentCaptureDocumentExpiredErrorMessage),
                            message = Texts.getText(R.string.documentCaptureDocumentExpiredErrorDescription)
                        )
                        1, 2, 3, 4, 5 -> ErrorDetails(
                            title = Texts.getText(R.string.documentCaptureGeneralErrorMessage),
                            message = Texts.getText(R.string.documentCaptureGeneralErrorDescription)
                        )
                        6, 7 -> ErrorDetails(
                            title = Texts.getText(R.string.documentCaptureTooSmallBigErrorMessage),
                            message = Texts.getText(R.string.documentCaptureTooSmallBigErrorDescription)
                        )
                        8 -> ErrorDetails(
                            title = Texts.getText(R.string.documentCaptureBlurryErrorMessage),
                            message = Texts.getText(R.string.documentCaptureBlurryErrorDescription)
                        )
                        // Ordinal 9 falls back to the generic error title with the same
                        // side-specific message that the CapturingFailed state shows.
                        9 -> ErrorDetails(
                            title = Texts.getText(R.string.errorMessageTitle),
                            message = when (state.documentSide) {
                                DocumentSide.FRONT -> Texts.getText(R.string.documentFrontSideCaptureFailedErrorMessage)
                                DocumentSide.BACK -> Texts.getText(R.string.documentBackSideCaptureFailedErrorMessage)
                            }
                        )
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // NotVerified and CheckFailed end in the same error view. They differ only in
                    // where ErrorDetails comes from: here it is mapped from the ordinal, while
                    // CheckFailed supplies it directly.
                    InlineErrorViewForDetails(
                        modifier = Modifier.navigationBarsPadding(),
                        errorDetails = error,
                        primaryAction = onRetry,
                        secondaryAction = onBack
                    )
                }
                is DocumentCaptureViewModel.State.CheckState.CheckFailed -> InlineErrorViewForDetails(
                    modifier = Modifier.navigationBarsPadding(),
                    errorDetails = checkState.error,
                    primaryAction = onRetry,
                    secondaryAction = onBack
                )
            }
        }
        // FlipDocumentHint is matched by equality, with no `is`. Its single action calls
        // onFlipDocument, and this branch offers no back action.
        DocumentCaptureViewModel.State.FlipDocumentHint -> {
            CapturingFailedContent(
                modifier = Modifier.navigationBarsPadding(),
                onTryAgainClick = onFlipDocument
            )
        }
    }
}

/**
 * Follows the shape of the document flow. onFlipDocument is reused as the segment-generation
 * failure callback, and onCaptureError is reused for a missing camera permission, so the caller's
 * handlers receive those events under these names.
 */
fun livenessCheckStateContent(
    onRetry: () -> Unit,
    onBack: () -> Unit,
    onFlipDocument: () -> Unit,
    onCapture: (List<ImageBytes>) -> Unit,
    onCaptureError: () -> Unit,
    showHint: Boolean,
    onHintDismiss: () -> Unit
): @Composable AnimatedContentScope.(LivenessCheckViewModel.State) -> Unit = { state ->
    when (state) {
        LivenessCheckViewModel.State.PathLoading -> {
            CircularProgressBox()
        }
        is LivenessCheckViewModel.State.PathLoadingFailed -> {
            // Unlike the document flow's error views, the liveness error views here apply no
            // navigationBarsPadding.
            InlineErrorViewForDetails(errorDetails = state.error, primaryAction = onRetry, secondaryAction = onBack)
        }
        is LivenessCheckViewModel.State.SegmentsGenerating -> {
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // The path carried by this state drives the check, and the generated segment
                // images are passed to onCapture.
                LivenessCheckView(
                    modifier = Modifier.fillMaxSize(),
                    path = state.path,
                    onSegmentImagesGeneration = onCapture,
                    onSegmentImagesGenerationFail = onFlipDocument,
                    onNoCameraPermission = onCaptureError,
                )
                if (showHint) {
                    DummyCaptureButton(onDummyDocumentCapture = onHintDismiss)
                }
            }
        }
        // SegmentsGeneratingFailed and Checked.NotVerified show the same title, message and
        // actions.
        LivenessCheckViewModel.State.SegmentsGeneratingFailed -> {
            InlineErrorView(
                title = Texts.getText(R.string.errorMessageTitle),
                message = Texts.getText(R.string.livenessCheckFailedErrorDescription),
                primaryAction = onRetry,
                secondaryAction = onBack
            )
        }
        is LivenessCheckViewModel.State.SegmentsGenerated,
        -> {
            // state is smart-cast to SegmentsGenerated here, so checkState is its nested
            // CheckState. Checking and Verified both fall to the spinner.
            when (val checkState = state.checkState) {
                LivenessCheckViewModel.State.CheckState.Checking,
                LivenessCheckViewModel.State.CheckState.Checked.Verified,
                -> {
                    CircularProgressBox()
                }
                LivenessCheckViewModel.State.CheckState.Checked.NotVerified -> {
                    InlineErrorView(
                        title = Texts.getText(R.string.errorMessageTitle),
                        message = Texts.getText(R.string.livenessCheckFailedErrorDescription),
                        primaryAction = onRetry,
                        secondaryAction = onBack
                    )
                }
                is LivenessCheckViewModel.State.CheckState.CheckFailed -> InlineErrorViewForDetails(
                    errorDetails = checkState.error,
                    primaryAction = onRetry,
                    secondaryAction = onBack
                )
            }
        }
    }
}
