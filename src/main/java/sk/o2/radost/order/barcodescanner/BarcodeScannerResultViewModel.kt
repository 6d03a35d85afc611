/*
 * Holds the screen state for entering a SIM serial number and PUK code, validates each as it
 * changes, and submits them. setup starts three collectors that copy the onboarding transaction id
 * and both validators' statuses into State, then replays an initial serial number if one was
 * given. The change handlers store the raw text at once and validate on a coroutine, so a status
 * can briefly lag its text. confirmValues sends both values to the repository, mirrors every
 * signal into State, and on success advances the onboarding flow; on failure it shows an error
 * dialog.
 */
package sk.o2.radost.order.barcodescanner

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.base.Fail
import sk.o2.base.Signal
import sk.o2.base.Success
import sk.o2.base.ext.signalOf
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.base.ui.DefaultErrorDialogController
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.simCardScanned
import sk.o2.radost.onboarding.data.OnboardingRepository
import sk.o2.radost.onboarding.data.Sim
import sk.o2.radost.order.barcodescanner.processing.SimValidation
import sk.o2.validation.InputValidator
import sk.o2.validation.ValidatorStatus

class BarcodeScannerResultViewModel(
    initialState: State,
    dispatcherProvider: DispatcherProviderImpl,
    private val initialSimSerialNumber: String?,
    internal val controller: BarcodeScannerResultController,
    private val repository: OnboardingRepository,
    private val onboardingFlow: OnboardingFlow,
    private val analytics: Analytics
) : BaseViewModel<BarcodeScannerResultViewModel.State>(initialState, dispatcherProvider) {

  /**
   * The PUK code is checked against secondPattern and the serial number against firstPattern;
   * setup copies each validator's status into State.
   */
  private val pukCodeValidator = InputValidator { SimValidation.secondPattern.matches(it) }
  private val simSerialNumberValidator = InputValidator { SimValidation.firstPattern.matches(it) }

  override fun setup() {
    scope.launch {
      onboardingFlow.state
          .map { it?.faceRecoState?.tid?.value }
          .collect { transactionId -> reduce { it.copy(transactionId = transactionId) } }
    }
    scope.launch {
      pukCodeValidator.status.collect { status ->
        reduce { it.copy(pukCodeValidationStatus = status) }
      }
    }
    scope.launch {
      simSerialNumberValidator.status.collect { status ->
        reduce { it.copy(scannedSimSerialNumberValidationStatus = status) }
      }
    }
    // The collectors are launched before this call, so the status of the initial serial number
    // reaches State.
    if (initialSimSerialNumber != null) {
      simsSerialNumberChanged(initialSimSerialNumber)
    }
  }

  fun simsSerialNumberChanged(simSerialNumber: String) {
    // If the value equals the stored one, validation is skipped. So if initialState already holds
    // initialSimSerialNumber, no validation runs for it.
    if (state.value.scannedSimSerialNumber == simSerialNumber) return
    reduce { it.copy(scannedSimSerialNumber = simSerialNumber) }
    scope.launch {
      simSerialNumberValidator.validate(simSerialNumber)
    }
  }

  /**
   * Unlike the serial number, there is no equality check here, so every call validates again.
   */
  fun pukCodeChanged(pukCode: String) {
    reduce { it.copy(pukCode = pukCode) }
    scope.launch {
      pukCodeValidator.validate(pukCode)
    }
  }

  /**
   * The transaction id comes from the caller rather than from State. The returned Job lets the
   * caller cancel the submission.
   */
  fun confirmValues(transactionId: String, sim: Sim) = scope.launch {
    signalOf { repository.sendSimData(transactionId, sim) }
        .collect { signal ->
          reduce { it.copy(signal = signal) }
          // State is updated before this branch, so intermediate signals that the else branch
          // ignores still reach the UI.
          when (signal) {
            is Success -> {
              analytics.trackEvent("order_sim_set") { success() }

              onboardingFlow.simCardScanned(
                  OnboardingFlow.State.SimType.Sim(sim.serialNumber, OnboardingFlow.State.PukCode(sim.pukCode))
              )
            }
            is Fail -> {
              analytics.trackEvent("order_sim_set") { failure() }
              controller.router.pushDialogOnce("sim_data_error_dialog") {
                DefaultErrorDialogController(signal.throwable)
              }
            }
            else -> Unit
          }
        }
  }

  data class State(
      val scannedSimSerialNumber: String,
      val pukCode: String,
      val scannedSimSerialNumberValidationStatus: ValidatorStatus,
      val pukCodeValidationStatus: ValidatorStatus,
      val transactionId: String?,
      val signal: Signal<Unit>
  )
}
