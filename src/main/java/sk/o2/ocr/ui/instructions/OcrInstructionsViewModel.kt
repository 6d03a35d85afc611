/*
 * Runs the continue action of the OCR instructions screen. It checks the camera permission, then
 * starts an OCR transaction through the repository. The loading, success and failure signals from
 * that call become the isProcessing flag, analytics events, onboarding navigation or an error
 * dialog. isProcessing blocks repeated clicks, and both outcomes reset it to false.
 */
package sk.o2.ocr.ui.instructions

import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.base.DispatcherProvider
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Success
import sk.o2.base.ext.asSignalFlow
import sk.o2.base.ext.withLoading
import sk.o2.base.ui.BaseViewModel
import sk.o2.ocr.data.OcrRepository
import sk.o2.permissions.Permission
import sk.o2.permissions.requester.ControllerPermissionRequester
import sk.o2.permissions.requester.ensurePermission
import sk.o2.radost.onboarding.OnboardingFlow

class OcrInstructionsViewModel(
    state: State?,
    dispatcherProvider: DispatcherProvider,
    private val permissionRequester: ControllerPermissionRequester,
    private val ocrRepository: OcrRepository,
    private val onboardingFlow: OnboardingFlow,
    private val dialogDisplayer: OcrInstructionsDialogDisplayer,
    private val analytics: Analytics,
) : BaseViewModel<State>(state, dispatcherProvider) {

    /**
     * Saved state passed to BaseViewModel; isProcessing is true while a transaction start is in
     * flight.
     */
    data class State(
        val isProcessing: Boolean,
    )

    fun onContinueClick() {
        /**
         * Drops taps while a transaction is running; the flag is only set true once the Loading
         * signal reaches the collector.
         */
        if (stateFlow.value.isProcessing) return
        // 101 is the request code for the camera permission
        val hasCameraPermission = permissionRequester.ensurePermission(requestCode = 101, Permission.CAMERA)
        /**
         * Without the permission the click ends here, and nothing in this method retries it.
         */
        if (!hasCameraPermission) return

        scope.launch {
            suspend { ocrRepository.startTransaction() }.asSignalFlow().withLoading(defaultState = true).collect { signal ->
                when (signal) {
                    is Success -> {
                        analytics.trackEvent("transaction_started") {
                            put("result", "success")
                        }
                        // The document id that the successful transaction start returns, handed to
                        // the onboarding flow.
                        val documentId = signal.data

                        // Clears the flag before navigating, so the screen is not left in its
                        // processing state.
                        setState { copy(isProcessing = false) }
                        onboardingFlow.documentCaptureInstructionsActionClicked(documentId)
                    }

                    is Fail -> {
                        // Cleared on failure too, so the user can tap continue again after the
                        // error dialog.
                        setState { copy(isProcessing = false) }
                        dialogDisplayer.showErrorDialog(signal.throwable)
                    }

                    is Loading ->
                        setState { copy(isProcessing = true) }
                }
            }
        }
    }

    override fun onCleared() {}
}
