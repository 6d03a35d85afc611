/*
 * Drives the SIM purchase screen by keeping State in step with the onboarding flow, the
 * serial-number validator and a delivery-confirmation request. setup starts two long-lived
 * collectors that fold their values into State through reduce. simSerialNumberChanged stores the
 * typed text and starts validation, whose result comes back through the validator's status stream.
 * confirmSimDelivery turns the request's signal into the isProcessing flag, then either advances
 * onboarding or shows an error dialog.
 */
package sk.o2.radost.purchase.sim.ui

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Success
import sk.o2.base.Uninitialized
import sk.o2.base.ext.signalOf
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.base.ui.DefaultErrorDialogController
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.simDeliveryConfirmed
import sk.o2.radost.onboarding.data.IncorrectSimSerialNumberException
import sk.o2.radost.onboarding.data.OnboardingRepository
import sk.o2.regex.RegexHelper
import sk.o2.validation.InputValidator
import sk.o2.validation.ValidatorStatus

class PurchaseSimViewModel(
  initialState: PurchaseSimViewModel.State,
  dispatcherProvider: DispatcherProviderImpl,
  private val purchaseSimRepository: OnboardingRepository,
  internal val purchaseSimController: PurchaseSimController,
  private val onboardingFlow: OnboardingFlow,
) : BaseViewModel<PurchaseSimViewModel.State>(initialState, dispatcherProvider) {

  data class State(
    val transactionId: String?,
    val simNumberValidationStatus: ValidatorStatus,
    val isAssistedOnboarding: Boolean,
    val isProcessing: Boolean,
    val simSerialNumber: String,
  ) {

    /**
     * Declared in the class body, so it is recomputed for each copy but left out of the data
     * class's equals, hashCode and copy.
     */
    val isSimNumberValid = simNumberValidationStatus == ValidatorStatus.Valid
  }

  val simNumberValidator = InputValidator(RegexHelper::isValidSim)

  override fun setup() {
    scope.launch {
      onboardingFlow
        .state
        .map { it?.faceRecoState?.tid?.value to (it?.startedVia == OnboardingFlow.StartedVia.ASSISTED) }
        .distinctUntilChanged()
        .collect { (transactionId, isAssistedOnboarding) ->
          reduce { it.copy(transactionId = transactionId, isAssistedOnboarding = isAssistedOnboarding) }
        }
    }
    scope.launch {
      simNumberValidator.status.collect { status ->
        reduce { it.copy(simNumberValidationStatus = status) }
      }
    }
  }

  fun confirmSimDelivery(transactionId: String, serialNumber: String) {
    scope.launch {
      signalOf { purchaseSimRepository.confirmSimDelivery(tuid = transactionId, simSerialNumber = serialNumber) }
        .collect {
          when (it) {
            // No request is running yet, so State is left alone.
            Uninitialized -> Unit
            Loading -> {
              reduce { state -> state.copy(isProcessing = true) }
            }
            is Success -> {
              reduce { state -> state.copy(isProcessing = false) }
              onboardingFlow.simDeliveryConfirmed(it.value)
            }
            is Fail -> {
              reduce { state -> state.copy(isProcessing = false) }
              val controller =
                if (it.throwable is IncorrectSimSerialNumberException) {
                  PurchaseSimErrorDialogController()
                } else {
                  DefaultErrorDialogController(it.throwable)
                }
              // Both dialog kinds are pushed under the same tag.
              purchaseSimController.router.pushDialogOnce("incorrect_sim") {
                controller
              }
            }
          }
        }
    }
  }

  fun simSerialNumberChanged(serialNumber: String) {
    // The text is stored at once, while isSimNumberValid changes only when the validator emits a
    // new status.
    reduce { it.copy(simSerialNumber = serialNumber) }
    scope.launch {
      simNumberValidator.validate(serialNumber)
    }
  }
}
