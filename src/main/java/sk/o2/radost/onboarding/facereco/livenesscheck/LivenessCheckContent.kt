/*
 * Holds the parts of the liveness check screen. CaptureContent draws the toolbar and a black
 * camera area: the capture view appears once a path is known, and the spinner is layered over it.
 * ProgressContent is a spinner on the surface colour. FooterContent chooses, from the view model
 * state, what appears at the bottom of the screen: nothing, a hint, or a failure message with
 * retry and exit. FailureFooter and Footer are shared by those cases and pin their content to the
 * bottom edge, above the navigation bar.
 */
package sk.o2.radost.onboarding.facereco.livenesscheck

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sk.o2.facereco.livenesscheck.LivenessCheckPath
import sk.o2.facereco.livenesscheck.LivenessCheckView
import sk.o2.facereco.livenesscheck.LivenessCheckViewModel
import sk.o2.radost.R
import sk.o2.radost.base.composables.CircularProgressBox
import sk.o2.radost.base.composables.PrimaryPositiveButton
import sk.o2.radost.base.composables.SimpleToolbarWithTitle
import sk.o2.radost.base.composables.TextOnlyButton
import sk.o2.radost.onboarding.BuildConfig
import sk.o2.radost.onboarding.facereco.documentcapture.DummyCaptureButton
import sk.o2.text.Texts

/**
 * The camera area the user looks into; the capture view runs once the [path] is known. Test builds
 * offer the dummy capture over it.
 */
@Composable
fun CaptureContent(
    progress: Boolean,
    onSegmentsChanged: (List<*>) -> Unit,
    onBack: () -> Unit,
    onCapture: () -> Unit,
    onPermissionDenied: () -> Unit,
    onDismissError: () -> Unit,
    path: LivenessCheckPath? = null,
) {
    // The toolbar sits above the black Box, so back stays reachable while the camera or the
    // spinner fills the rest.
    Column(Modifier.fillMaxSize()) {
        SimpleToolbarWithTitle(title = Texts.getText(R.string.liveness_check_title), onBack = onBack)
        // A Box stacks its children in order, so the spinner added last is drawn over the camera
        // view.
        Box(Modifier.fillMaxSize().background(Color.Black)) {
            // Nothing runs in the camera area until the path is known.
            if (path != null) {
                LivenessCheckView(
                    modifier = Modifier.fillMaxSize(),
                    path = path,
                    onSegmentImagesGeneration = onSegmentsChanged,
                    onSegmentImagesGenerationFail = onDismissError,
                    onNoCameraPermission = onPermissionDenied,
                )
                // The shown BuildConfig has DEBUG set to false, so in this build the dummy capture
                // button is not drawn and onCapture is not used here.
                if (BuildConfig.DEBUG) {
                    DummyCaptureButton(onDummyDocumentCapture = onCapture)
                }
            }
            // The spinner depends only on progress, so it can appear even while no path is known.
            if (progress) {
                CircularProgressBox()
            }
        }
    }
}

/** Shown while the frames are checked. */
@Composable
fun ProgressContent() {
    // The surface background makes the spinner cover whatever lies beneath it.
    CircularProgressBox(Modifier.background(MaterialTheme.colors.surface))
}

/**
 * The bottom of the screen: the hint while the path runs, or what went wrong with a retry.
 */
@Composable
fun FooterContent(
    hints: Boolean,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    state: LivenessCheckViewModel.State,
) {
    // Read once because two branches use it as the title: the failed frame generation and the
    // not-verified result.
    val notVerified = Texts.getText(R.string.liveness_check_not_verified_title)
    // The when covers every state, so a new state or check result must be given a footer choice
    // here.
    when (state) {
        // No footer while the path loads.
        LivenessCheckViewModel.State.PathLoading -> Unit
        is LivenessCheckViewModel.State.PathLoadingFailed ->
            FailureFooter(state.error.title, state.error.message, onBack, onRetry)
        is LivenessCheckViewModel.State.SegmentsGenerating -> if (hints) {
            Footer { Text(Texts.getText(R.string.liveness_check_hint), textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth()) }
        }
        LivenessCheckViewModel.State.SegmentsGeneratingFailed ->
            FailureFooter(notVerified, Texts.getText(R.string.liveness_check_failed_message), onBack, onRetry)
        is LivenessCheckViewModel.State.SegmentsGenerated -> when (val checkState = state.checkState) {
            // Checking and a verified result draw no footer, so no retry or exit is offered at the
            // bottom.
            LivenessCheckViewModel.State.CheckState.Checking,
            LivenessCheckViewModel.State.CheckState.Checked.Verified,
            -> Unit
            LivenessCheckViewModel.State.CheckState.Checked.NotVerified ->
                FailureFooter(notVerified, Texts.getText(R.string.liveness_check_not_verified_message), onBack, onRetry)
            is LivenessCheckViewModel.State.CheckState.CheckFailed ->
                FailureFooter(checkState.error.title, checkState.error.message, onBack, onRetry)
        }
    }
}

/**
 * Every failure gets a title, a message, retry as the primary action and exit as a text button, in
 * that order from top to bottom.
 */
@Composable
private fun FailureFooter(title: String, message: String, onBack: () -> Unit, onRetry: () -> Unit) {
    Footer {
        Text(title, style = MaterialTheme.typography.h3, textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth())
        Text(message, textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth())
        PrimaryPositiveButton(
            modifier = Modifier.fillMaxWidth(),
            text = Texts.getText(R.string.android_composable_Try_Again_Button),
            onClick = onRetry,
        )
        TextOnlyButton(
            modifier = Modifier.fillMaxWidth(),
            text = Texts.getText(R.string.liveness_check_exit),
            onClick = onBack,
        )
    }
}

@Composable
private fun Footer(content: @Composable () -> Unit) {
    // The Box fills the parent and aligns to the bottom centre, so the footer sits at the bottom
    // edge whatever its height. Areas above it are left transparent.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        // The surface background hides the content below the footer. navigationBarsPadding keeps
        // the buttons above the system navigation bar before the 20 dp inner padding is applied.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.surface)
                .navigationBarsPadding()
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            content()
        }
    }
}
