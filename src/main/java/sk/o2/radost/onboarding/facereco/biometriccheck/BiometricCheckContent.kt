/*
 * Returns a composable content lambda for AnimatedContentScope that draws the biometric check
 * screen for each state of the result signal, routing the given callbacks to the views it shows.
 */
package sk.o2.radost.onboarding.facereco.biometriccheck

import sk.o2.facereco.FaceRecoState.BiometricCheck
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Signal
import sk.o2.base.Success
import sk.o2.base.Uninitialized
import sk.o2.facereco.biometriccheck.BiometricCheckRepository
import sk.o2.radost.base.composables.CircularProgressBox
import sk.o2.radost.base.composables.InlineErrorViewForDetails
import sk.o2.radost.base.utils.toErrorDetails

fun BiometricCheckContent(
    onScanClick: (BiometricCheck) -> Unit,
    onAlternativeClick: () -> Unit,
    onHelpClick: () -> Unit,
    onSuccessClick: () -> Unit,
    onRetryClick: () -> Unit,
): @Composable AnimatedContentScope.(Signal<BiometricCheckRepository.Result>) -> Unit = { result ->
    when (result) {
        // Loading and Uninitialized both show the same progress indicator.
        Loading,
        Uninitialized,
        -> {
            CircularProgressBox()
        }
        is Success -> {
            // Only a successful signal shows the result view, which receives every callback except
            // onRetryClick.
            BiometricCheckResult(
                result = result.value,
                onScanClick = onScanClick,
                onAlternativeClick = onAlternativeClick,
                onHelpClick = onHelpClick,
                onSuccessClick = onSuccessClick,
            )
        }
        is Fail -> {
            // On failure, retry is the primary action, and onSuccessClick is reused as the
            // secondary action.
            InlineErrorViewForDetails(
                errorDetails = result.throwable.toErrorDetails(),
                primaryAction = onRetryClick,
                secondaryAction = onSuccessClick,
            )
        }
    }
}
