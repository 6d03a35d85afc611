/*
 * Holds the state of an onboarding call-back dialog: the number entered, its validation status and
 * whether a request is running. setup starts two collectors: one copies validator status into
 * state, and one feeds the onboarding flow's stored call-back number into msisdnChanged.
 * msisdnChanged converts the input with digitsOnly, stores it and validates it. callMeBack turns
 * the repository request into a signal stream that drives isProcessing and closes the dialog when
 * the request ends; a failure also pushes an error dialog. Validation results reach state only
 * while setup's first collector runs.
 */
package sk.o2.radost.onboarding.exit

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Success
import sk.o2.base.Uninitialized
import sk.o2.base.ext.signalOf
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.chat.UnauthorizedChatLauncher
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.formatter.digitsOnly
import sk.o2.msisdn.parseMsisdn
import sk.o2.radost.base.ui.DefaultErrorDialogController
import sk.o2.msisdn.Msisdn
import sk.o2.radost.base.OnboardingExitSourceScreen
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.data.OnboardingRepository
import sk.o2.validation.InputValidator
import sk.o2.validation.ValidatorStatus

internal class OnboardingConnectViewModel(
  initialState: State,
  dispatchers: DispatcherProviderImpl,
  private val onboardingFlow: OnboardingFlow,
  private val onboardingRepository: OnboardingRepository,
  private val chatLauncher: UnauthorizedChatLauncher,
  val dialogController: OnboardingConnectDialogController,
  private val analytics: Analytics
) : BaseViewModel<OnboardingConnectViewModel.State>(initialState, dispatchers) {
  data class State(
    val exitVia: OnboardingExitSourceScreen,
    val overriddenEventName: String?,
    val callMeBackMsisdn: String?,
    val isProcessing: Boolean,
    val validationStatus: ValidatorStatus
  )

  /**
   * A number is valid exactly when parseMsisdn returns non-null for it.
   */
  private val inputValidator = InputValidator { msisdn -> parseMsisdn(msisdn) != null }

  override fun setup() {
    scope.launch {
      // This is the only path by which validator results reach State.validationStatus.
      inputValidator.status.collect { status ->
        reduce { it.copy(validationStatus = status) }
      }
    }

    scope.launch {
      // The number given with the contact data is offered; none maps to an empty string, which is
      // still passed to msisdnChanged and validated.
      onboardingFlow
        .state
        .map { state -> state?.callMeBackMsisdn?.value ?: "" }
        .distinctUntilChanged()
        .collect { msisdnChanged(it) }
    }
  }

  fun msisdnChanged(msisdn: String) {
    val digitsOnly = msisdn.digitsOnly()
    // If the digitsOnly form equals the stored value, nothing is reduced or revalidated, so
    // repeated emissions of the same number cost nothing.
    if (state.value.callMeBackMsisdn == digitsOnly) return
    reduce { it.copy(callMeBackMsisdn = digitsOnly) }

    // Validation runs in its own coroutine, so validationStatus updates after callMeBackMsisdn has
    // already changed.
    scope.launch { inputValidator.validate(digitsOnly) }
  }

  fun callMeBack(msisdn: Msisdn, nroo: String) {
    scope.launch {
      // Loading is emitted before the request starts, so isProcessing becomes true before
      // the call-back request runs.
      signalOf { onboardingRepository.callMeBack(msisdn, nroo) }
        .collect { signal ->
          when (signal) {
            // Uninitialized is handled like Loading, so every non-terminal signal marks the dialog
            // as processing.
            Uninitialized, is Loading -> reduce { it.copy(isProcessing = true) }

            is Success -> {
              reduce { it.copy(isProcessing = false) }
              // The event is tracked with null as its second argument, and only on success.
              analytics.trackEvent(EVENT_CALL_ME_BACK, null)
              dialogController.dismissDialog()
            }

            is Fail -> {
              reduce { it.copy(isProcessing = false) }

              val throwable = signal.throwable
              // The call-back dialog is dismissed first, then the error dialog is pushed under the
              // fixed tag with the failure's throwable.
              dialogController.dismissDialog()
              dialogController.router.pushDialogOnce("general_error_dialog") {
                DefaultErrorDialogController(throwable)
              }
            }
          }
        }
    }
  }

  fun launchChat() {
    scope.launch {
      chatLauncher.launchChat()
      // The dialog closes only after launchChat returns.
      dialogController.dismissDialog()
    }
  }

  fun dismissClick() {
    // Closes the dialog without sending a request or tracking an event.
    dialogController.dismissDialog()
  }

  companion object {
    const val EVENT_CALL_ME_BACK = "call_me_back"
  }
}
