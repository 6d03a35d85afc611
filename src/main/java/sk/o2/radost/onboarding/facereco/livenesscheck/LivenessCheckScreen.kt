/*
 * Draws the liveness check screen from the view model's state and hint flows, and hands each user
 * action to a small callback object that forwards into the view model. ScreenBody chooses capture
 * or progress content for each state. It fades between states grouped by toInt, and under the
 * content it draws a footer that receives the retry and back actions.
 */
package sk.o2.radost.onboarding.facereco.livenesscheck

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import sk.o2.facereco.livenesscheck.LivenessCheckViewModel
import sk.o2.radost.base.composables.ScreenRoot

@Composable
fun LivenessCheckScreen(model: LivenessCheckViewModel) {
    ScreenRoot {
        // collectAsState recomposes on each emission; hints reads false until hintsFlow emits its
        // first value.
        ScreenBody(
            state = model.state.collectAsState().value,
            hints = model.hintsFlow.collectAsState(false).value,
            onSegmentsChanged = LivenessCheckSegmentsListener(model),
            onDismissError = LivenessCheckDismissError(model),
            onPermissionDenied = LivenessCheckPermissionDenied(model),
            onRetry = LivenessCheckRetry(model),
            onCapture = LivenessCheckCapture(model),
            onBack = LivenessCheckExitObserver(model),
        )
    }
}

@Composable
fun ScreenBody(
    state: LivenessCheckViewModel.State,
    hints: Boolean,
    onSegmentsChanged: (List<*>) -> Unit,
    onRetry: () -> Unit,
    onBack: () -> Unit,
    onCapture: () -> Unit,
    onPermissionDenied: () -> Unit,
    onDismissError: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The new content fades in while the old one fades out at the same time.
        AnimatedContent(
            targetState = state,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "LivenessCheckState",
            contentKey = ::toInt,
        ) {
            when (it) {
                // While the path is loading or has failed there is no path, so segment changes go
                // to an empty callback. From SegmentsGenerating on they reach the view model, and
                // only that state passes the path. Every CaptureContent call here passes progress
                // = false.
                LivenessCheckViewModel.State.PathLoading -> CaptureContent(
                    progress = false,
                    onSegmentsChanged = {},
                    onBack = onBack,
                    onCapture = onCapture,
                    onPermissionDenied = onPermissionDenied,
                    onDismissError = onDismissError,
                )

                is LivenessCheckViewModel.State.PathLoadingFailed -> CaptureContent(
                    progress = false,
                    onSegmentsChanged = {},
                    onBack = onBack,
                    onCapture = onCapture,
                    onPermissionDenied = onPermissionDenied,
                    onDismissError = onDismissError,
                )

                is LivenessCheckViewModel.State.SegmentsGenerating -> CaptureContent(
                    progress = false,
                    onSegmentsChanged = onSegmentsChanged,
                    onBack = onBack,
                    onCapture = onCapture,
                    onPermissionDenied = onPermissionDenied,
                    onDismissError = onDismissError,
                    path = it.path,
                )

                // After a generation failure, segment changes still reach the view model, but no
                // path is passed.
                LivenessCheckViewModel.State.SegmentsGeneratingFailed -> CaptureContent(
                    progress = false,
                    onSegmentsChanged = onSegmentsChanged,
                    onBack = onBack,
                    onCapture = onCapture,
                    onPermissionDenied = onPermissionDenied,
                    onDismissError = onDismissError,
                )

                is LivenessCheckViewModel.State.SegmentsGenerated -> when (val checkState = it.checkState) {
                    // While the check runs or once it has passed, only progress is shown and no
                    // capture callbacks are handed over.
                    LivenessCheckViewModel.State.CheckState.Checking, LivenessCheckViewModel.State.CheckState.Checked.Verified -> ProgressContent()
                    // A NotVerified result goes back to the capture view, so the user can record
                    // again.
                    LivenessCheckViewModel.State.CheckState.Checked.NotVerified -> CaptureContent(
                        progress = false,
                        onSegmentsChanged = onSegmentsChanged,
                        onBack = onBack,
                        onCapture = onCapture,
                        onPermissionDenied = onPermissionDenied,
                        onDismissError = onDismissError,
                    )

                    is LivenessCheckViewModel.State.CheckState.CheckFailed -> {
                        // A failed check shows the capture view again only when shouldCapture is
                        // set; otherwise it keeps the progress view.
                        if (checkState.shouldCapture) {
                            CaptureContent(
                                progress = false,
                                onSegmentsChanged = onSegmentsChanged,
                                onBack = onBack,
                                onCapture = onCapture,
                                onPermissionDenied = onPermissionDenied,
                                onDismissError = onDismissError,
                            )
                        } else {
                            ProgressContent()
                        }
                    }
                }
            }

            // Being inside the animated lambda, the footer fades along with the body on every key
            // change and receives the same state the body does.
            FooterContent(
                hints = hints,
                onBack = onBack,
                onRetry = onRetry,
                state = it,
            )
        }
    }
}

// Content key for AnimatedContent: states with the same key are not animated between.
private fun toInt(state: LivenessCheckViewModel.State): Int =
    when (state) {
        // Example: a new PathLoadingFailed replacing an earlier one keeps key 1, so the content
        // updates in place with no fade.
        LivenessCheckViewModel.State.PathLoading -> 0
        is LivenessCheckViewModel.State.PathLoadingFailed -> 1
        is LivenessCheckViewModel.State.SegmentsGenerating -> 2
        LivenessCheckViewModel.State.SegmentsGeneratingFailed -> 3
        is LivenessCheckViewModel.State.SegmentsGenerated ->
            when (state.checkState) {
                LivenessCheckViewModel.State.CheckState.Checking -> 4
                LivenessCheckViewModel.State.CheckState.Checked.Verified -> 5
                // NotVerified shares key 5 with Verified, so going from one to the other swaps
                // progress for capture content without a fade.
                LivenessCheckViewModel.State.CheckState.Checked.NotVerified -> 5
                is LivenessCheckViewModel.State.CheckState.CheckFailed -> 6
            }
    }
