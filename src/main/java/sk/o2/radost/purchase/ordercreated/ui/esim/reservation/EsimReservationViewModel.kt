/*
 * Runs the eSIM reservation and mirrors its progress into the screen state. A signal built from
 * the reservation call drives isProcessing. When the reservation finishes, it either moves the
 * onboarding flow on or shows an error dialog through the controller's router.
 */
package sk.o2.radost.purchase.ordercreated.ui.esim.reservation

import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.launch
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Success
import sk.o2.base.Uninitialized
import sk.o2.base.ext.signalOf
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.EsimPurchaseActivatorImpl
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.exit.ExitErrorDialogFactory

class EsimReservationViewModel(
  initialState: State,
  dispatcherProvider: DispatcherProviderImpl,
  private val onboardingFlow: OnboardingFlow,
  private val esimPurchaseActivator: EsimPurchaseActivatorImpl,
  private val controller: EsimReservationController
) : BaseViewModel<EsimReservationViewModel.State>(initialState, dispatcherProvider) {
  data class State(
    val isProcessing: Boolean,
  )

  fun reserveEsim() {
    scope.launch {
      signalOf { esimPurchaseActivator.reserve() }.collect { value ->
        val isLoading = value is Loading
        // Both Uninitialized and Loading count as in progress, so the flag turns on before the
        // reservation answers.
        if (isLoading || value == Uninitialized) {
          reduce { it.copy(isProcessing = true) }
        } else {
          when (value) {
            is Success -> {
              reduce { it.copy(isProcessing = false) }
              // Processing is cleared first, then the onboarding flow is sent to its next step.
              onboardingFlow.esimEmailAndCardVerification()
            }

            is Fail -> {
              reduce { it.copy(isProcessing = false) }
              // The dialog goes through pushDialogOnce under a fixed tag and carries the failure's
              // throwable.
              controller.router.pushDialogOnce(
                tag = "general_error_dialog",
                factory = ExitErrorDialogFactory(0, value.throwable)
              )
            }

            else -> throw NoWhenBranchMatchedException()
          }
        }
      }
    }
  }
}
