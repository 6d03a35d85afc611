/*
 * Runs the biometric check screen of the onboarding flow. On setup it saves the BIOMETRIC_CHECK
 * checkpoint, opens a Dynatrace action, starts the check and, once a successful result arrives,
 * sends one analytics screen view chosen by whether the face was verified. The check's progress is
 * kept as a Signal in State, for the screen to observe. Button handlers move the user on through
 * the controller's router. Retry and the alternative purchase first clear the stored biometry.
 */
package sk.o2.radost.onboarding.facereco.biometriccheck

import kotlin.time.Clock
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.base.Signal
import sk.o2.base.Success
import sk.o2.base.Uninitialized
import sk.o2.base.ext.signalFlow
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.dynatrace.Dynatrace
import sk.o2.dynatrace.DynatraceUserAction
import sk.o2.facereco.FaceRecoState
import sk.o2.facereco.biometriccheck.BiometricCheckRepository
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.base.ui.controllerRegistry
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.OnboardingFlowRepository
import sk.o2.radost.onboarding.facereco.documentcapture.DocumentCaptureController
import sk.o2.radost.onboarding.facereco.facecapture.FaceCaptureController

class BiometricCheckViewModel(
    dispatcherProvider: DispatcherProvider,
    val onboardingFlowRepository: OnboardingFlowRepository,
    val onboardingFlow: OnboardingFlow,
    val biometricCheckRepository: BiometricCheckRepository,
    val dynatrace: Dynatrace,
    val analytics: Analytics,
    val clock: Clock,
    val biometricCheckController: BiometricCheckController,
) : BaseViewModel<BiometricCheckViewModel.State>(BiometricCheckViewModel.State(), dispatcherProvider) {

    /**
     * Assigned in setup; reading it before setup runs throws UninitializedPropertyAccessException.
     */
    lateinit var dynatraceAction: DynatraceUserAction

    /**
     * fetchSignal stays Uninitialized until checkBiometry emits, then holds the latest signal,
     * including failures that the retry path re-requests.
     */
    data class State(
        val fetchSignal: Signal<BiometricCheckRepository.Result> = Uninitialized,
        val biometricCheckTimestamp: Long = 0,
    )

    override fun setup() {
        scope.launch {
            // Runs in its own coroutine, so the check below starts without waiting for the
            // checkpoint to be saved.
            onboardingFlowRepository.saveCheckpoint(OnboardingFlow.Checkpoint.BIOMETRIC_CHECK)
        }

        dynatraceAction = dynatrace.enterAction("Kontrola biometrie")

        checkBiometry()

        // Reports the screen view once, as soon as the check has a result
        scope.launch {
            state
                .mapNotNull {
                    // Loading or failed signals fail this cast and map to null, which mapNotNull
                    // drops. So take(1) waits for the first Success, even across a re-requested
                    // check.
                    val success = it.fetchSignal as? Success<*>
                    val result = success?.value as BiometricCheckRepository.Result?

                    if (result != null) {
                        if (result.biometricCheck is FaceRecoState.BiometricCheck.Verified) {
                            "Juchúúú! Overenie bolo úspešné."
                        } else {
                            "Ej ej! Nejak sa na seba nepodobáš!"
                        }
                    } else {
                        null
                    }
                }
                .take(1)
                .collect {
                    // Only one screen view is sent per setup, because take(1) ends the collection
                    // after the first result.
                    analytics.sendScreenView(it, "order")
                }
        }
    }

    /** Asks for the result of the biometric check (again, after a failed request). */
    fun checkBiometry() {
        scope.launch {
            // Each emitted signal replaces fetchSignal in turn. Calling this again starts another
            // collection that writes to the same field.
            signalFlow { biometricCheckRepository.checkBiometry() }.collect { signal ->
                reduce { it.copy(fetchSignal = signal) }
            }
        }
    }

    /** Help offers the way out of the online identification: the exit dialog. */
    fun helpClicked() {
        // Tags the dialog "exit". The exit dialog is told it was opened from BIOMETRIC_CHECK, with
        // null as its second argument.
        biometricCheckController.router.pushDialogOnce("exit") {
            biometricCheckController.controllerRegistry.provideOnboardingExitDialogController(
                OnboardingFlow.ExitVia.BIOMETRIC_CHECK,
                null,
            )
        }
    }

    fun alternativePurchaseClicked() {
        scope.launch {
            // clearBiometry suspends, so the dialog is pushed only after the stored biometry is
            // cleared.
            biometricCheckRepository.clearBiometry()

            biometricCheckController.router.pushDialogOnce("AlternativeStartDialog") {
                biometricCheckController.controllerRegistry.providePurchaseAlternativeStartDialogController()
            }
        }
    }

    fun continueClicked() {
        scope.launch {
            // The flow's navigator opens the next step of the purchase.
            onboardingFlow.finish()
        }
    }

    fun retryClicked(biometricCheck: FaceRecoState.BiometricCheck) {
        scope.launch {
            biometricCheckRepository.clearBiometry()

            // Without a repeat step the flow restarts from the document capture
            when ((biometricCheck as FaceRecoState.BiometricCheck.NotVerified).repeatStep) {
                FaceRecoState.BiometricCheck.NotVerified.RepeatStep.FACE_CAPTURE -> biometricCheckController.router.pushController(fadeTransaction(FaceCaptureController()))
                FaceRecoState.BiometricCheck.NotVerified.RepeatStep.DOCUMENT_CAPTURE, null -> biometricCheckController.router.pushController(fadeTransaction(DocumentCaptureController()))
            }
        }
    }
}
