/*
 * Runs the capture of the identity document's front and then its back as a state machine kept by
 * BaseViewModel. onCaptureResult takes a page from the capture view only in Capturing, converts it
 * to ImageBytes and stores it as Captured with Checking. It then starts check, which calls the
 * repository in a coroutine. Each outcome is written back through withCheckState, so it lands only
 * while the state is still Captured for that same side. A verified front shows FlipDocumentHint. A
 * verified back saves the review checkpoint and asks the controller to navigate.
 */
package sk.o2.facereco.documentcapture

import kotlin.time.Clock
import kotlinx.coroutines.launch
import com.bribetra.dot.document.autocapture.DocumentAutoCaptureResult
import sk.o2.analytics.Analytics
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.base.viewmodel.ErrorDetails
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.dynatrace.Dynatrace
import sk.o2.dynatrace.DynatraceUserAction
import sk.o2.facereco.ImageBytes
import sk.o2.facereco.toImageBytes
import sk.o2.radost.base.utils.DefaultErrorDetailsMapperImpl
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.OnboardingFlowFactory
import sk.o2.radost.onboarding.OnboardingFlowRepository

/**
 * Captures the front and then the back of the ID document; each page is checked by the backend
 * before the next step. Both pages verified moves the flow on to the document review.
 */
class DocumentCaptureViewModel(
    dispatcherProvider: DispatcherProvider,
    private val documentCaptureRepository: DocumentCaptureRepository,
    private val onboardingFlowFactory: OnboardingFlowFactory,
    private val clock: Clock,
    private val dynatrace: Dynatrace,
    private val analytics: Analytics,
    private val onboardingFlowRepository: OnboardingFlowRepository,
    val controller: DocumentCaptureNavigator,
) : BaseViewModel<DocumentCaptureViewModel.State>(State.Capturing(DocumentSide.FRONT), dispatcherProvider) {

    /**
     * Capturing waits for a page of documentSide, and Captured keeps the converted page together
     * with its backend check.
     */
    sealed class State {
        data class Capturing(val documentSide: DocumentSide) : State()

        data class CapturingFailed(val documentSide: DocumentSide) : State()

        data class Captured(
            val documentSide: DocumentSide,
            val captureResult: ImageBytes,
            val checkState: CheckState,
        ) : State()

        object FlipDocumentHint : State()

        /**
         * Checking lasts while the request runs. Checked is the backend's answer, and NotVerified
         * carries its error. CheckFailed means the request itself threw, and onCheckFailed then
         * resends the stored image.
         */
        sealed class CheckState {
            object Checking : CheckState()

            sealed class Checked : CheckState() {
                object Verified : Checked()

                data class NotVerified(val error: DocumentCaptureError) : Checked()
            }

            data class CheckFailed(val error: ErrorDetails) : CheckState()
        }
    }

    /**
     * Opened in setup and ended in clear; the safe call covers clear running while it is still
     * null.
     */
    private var userAction: DynatraceUserAction? = null

    override fun setup() {
        userAction = dynatrace.enterAction("Skenovanie dokladu")
    }

    override fun clear() {
        userAction?.endAction()
        super.clear()
    }

    /** Runs [reducer] on the current state; it returns the next state. */
    fun dispatch(reducer: (State) -> Any?) {
        // The reducer must return a State; any other value, null included, fails this cast.
        reduce { reducer(it) as State }
    }

    fun onCaptureResult(result: DocumentAutoCaptureResult) {
        // Only a Capturing state names a side, so a result arriving in any other state (while a
        // page is checked or during the flip hint) is dropped.
        val side = (state.value as? State.Capturing)?.documentSide ?: return
        val image = result.image.toImageBytes(IMAGE_SCALE, IMAGE_SIZE_LIMIT)
        // Set before the check starts, so that withCheckState finds a Captured state of this side
        // when the result comes back.
        reduce { State.Captured(side, image, State.CheckState.Checking) }
        check(side, image)
    }

    /** Checks the stored page again after the check itself failed. */
    fun onCheckFailed(documentSide: DocumentSide, captureResult: ImageBytes) {
        // If the state is no longer Captured for documentSide, withCheckState leaves it as it is,
        // but the request below is still sent.
        reduce { it.withCheckState(documentSide, State.CheckState.Checking) }
        check(documentSide, captureResult)
    }

    /** Starts over with the front of the document. */
    fun reset() {
        reduce { State.Capturing(DocumentSide.FRONT) }
    }

    private fun check(side: DocumentSide, image: ImageBytes) {
        scope.launch {
            // Any exception from the repository is mapped to ErrorDetails and kept as CheckFailed;
            // return@launch ends the coroutine before the result is read.
            val result = try {
                documentCaptureRepository.detectDocument(side, image)
            } catch (e: Exception) {
                val error = DefaultErrorDetailsMapperImpl().toErrorDetails(e)
                reduce { it.withCheckState(side, State.CheckState.CheckFailed(error)) }
                return@launch
            }
            when (result) {
                is DetectDocumentResult.Failure ->
                    reduce { it.withCheckState(side, State.CheckState.Checked.NotVerified(result.error)) }
                DetectDocumentResult.Success -> {
                    // Verified is set first. For the front it is replaced at once by
                    // FlipDocumentHint; for the back it stays while the review checkpoint is saved
                    // and the controller navigates.
                    reduce { it.withCheckState(side, State.CheckState.Checked.Verified) }
                    when (side) {
                        DocumentSide.FRONT -> reduce { State.FlipDocumentHint }
                        DocumentSide.BACK -> {
                            onboardingFlowRepository.saveCheckpoint(OnboardingFlow.Checkpoint.DOCUMENT_REVIEW)
                            controller.navigateToDocumentReview()
                        }
                    }
                }
            }
        }
    }

    /**
     * The same scale and size limit as in FaceCaptureViewModel, so both screens convert their
     * images alike.
     */
    private companion object {
        const val IMAGE_SCALE = 1.0
        const val IMAGE_SIZE_LIMIT = 1_000_000
    }
}

/** The state with [checkState] when it holds the captured [side]; any other state unchanged. */
fun DocumentCaptureViewModel.State.withCheckState(
    side: DocumentSide,
    checkState: DocumentCaptureViewModel.State.CheckState,
): DocumentCaptureViewModel.State =
    if (this is DocumentCaptureViewModel.State.Captured && documentSide == side) copy(checkState = checkState) else this
