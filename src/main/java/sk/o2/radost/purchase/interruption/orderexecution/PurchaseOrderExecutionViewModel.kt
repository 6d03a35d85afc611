package sk.o2.radost.purchase.interruption.orderexecution

import kotlinx.coroutines.launch
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.onboarding.OnboardingFlow

class PurchaseOrderExecutionViewModel(
  dispatcherProvider: DispatcherProviderImpl,
  val onboardingFlow: OnboardingFlow
) : BaseViewModel<PurchaseOrderExecutionViewModel.State>(
  PurchaseOrderExecutionViewModel.State,
  dispatcherProvider
) {

  /**
   * Each tap launches a separate coroutine, and taps are not merged while one is running.
   */
  fun backClicked() {
    viewModelScope.launch { onboardingFlow.goBack() }
  }

  fun retryClicked() {
    viewModelScope.launch { onboardingFlow.retry() }
  }

  /**
   * State has no fields, so the screen always renders the same content.
   */
  object State
}
