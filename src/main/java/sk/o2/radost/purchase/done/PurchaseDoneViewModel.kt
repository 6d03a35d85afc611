/*
 * Drives the screen shown after a purchase. On setup it sends two analytics events and keeps the
 * onboarding flow's tuid and msisdn mirrored into state. actionClick verifies SIM activation for a
 * tuid and stores each result signal in state. On success it launches login and, if that returns
 * true, logs out of onboarding; on failure it shows an exit error dialog.
 */
package sk.o2.radost.purchase.done

import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.auth.uiflow.login.LoginFlowLauncher
import sk.o2.base.Fail
import sk.o2.base.Signal
import sk.o2.base.Success
import sk.o2.base.ext.signalOf
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.msisdn.Msisdn
import sk.o2.radost.auth.OnboardingLogouter
import sk.o2.radost.onboarding.OnboardingFlowRepository
import sk.o2.radost.onboarding.data.OnboardingRepository
import sk.o2.radost.onboarding.exit.ExitErrorDialogFactory

class PurchaseDoneViewModel(
  state: State,
  dispatcherProvider: DispatcherProviderImpl,
  private val loginFlowLauncher: LoginFlowLauncher,
  private val onboardingFlowRepository: OnboardingFlowRepository,
  private val onboardingRepository: OnboardingRepository,
  private val onboardingLogouter: OnboardingLogouter,
  private val controller: PurchaseDoneController,
  private val analytics: Analytics
) :
  BaseViewModel<PurchaseDoneViewModel.State>(
    initialState = state,
    dispatcherProvider = dispatcherProvider,
  ) {

  /**
   * tuid and msisdn stay null until the flow state supplies them; signal holds the latest
   * verification result.
   */
  data class State(val tuid: String?, val msisdn: Msisdn?, val signal: Signal<Unit>)

  override fun setup() {
    analytics.trackEvent("sign_up", null);
    analytics.trackTarif("tarif","trial")
    /**
     * Each new flow state overwrites both fields, including with null when that state or its face
     * recognition part is null.
     */
    scope.launch {
      onboardingFlowRepository.state.collect { state ->
        reduce { it.copy(tuid = state?.faceRecoState?.tid?.value, msisdn = state?.msisdn) }
      }
    }
  }

  fun actionClick(tuid: String) {
    scope.launch {
      signalOf { onboardingRepository.verifySimActivated(tuid) }
        .collect { signal ->
          reduce { it.copy(signal = signal) }
          // Signals that are neither Success nor Fail only update state.
          when (signal) {
            is Success -> {
              // Leave onboarding once the user has logged in
              if(loginFlowLauncher.launchFlow()) {
                onboardingLogouter.logout()
              }
            }
            is Fail -> {
              val error = signal.throwable
              // The dialog carries the failure's throwable and is pushed under the "order_state"
              // key.
              controller.router.pushDialogOnce(
                "order_state",
                factory = ExitErrorDialogFactory(1, error)
              )
            }
            else -> {}
          }
        }
    }
  }
}
