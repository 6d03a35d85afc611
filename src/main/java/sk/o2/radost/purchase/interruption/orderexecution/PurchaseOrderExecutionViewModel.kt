/*
 * Turns the screen's retry and back clicks into onboarding-flow calls, each launched in the view
 * model's coroutine scope.
 */
package sk.o2.radost.purchase.interruption.orderexecution

import kotlinx.coroutines.launch
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.orderStateExecutionRetry

class PurchaseOrderExecutionViewModel(
  dispatcherProvider: DispatcherProviderImpl,
  val onboardingFlow: OnboardingFlow
) : BaseViewModel<PurchaseOrderExecutionViewModel.State>(
  PurchaseOrderExecutionViewModel.State,
  dispatcherProvider
) {

  fun backClicked() {
    scope.launch { onboardingFlow.orderExecutionBackClicked() }
  }

  fun retryClicked() {
    scope.launch { onboardingFlow.orderStateExecutionRetry() }
  }

  /**
   * State holds no data, so one object serves as both the initial and the only state.
   */
  object State
}
