/*
 * Drives the delivery-address confirmation screen. setup subscribes to the onboarding flow's state
 * and mirrors its name and shipping address into this view model's state. The three user actions
 * forward back, confirm and edit events to the onboarding flow. Each action launches its own
 * coroutine in scope and returns the Job without waiting for it.
 */
package sk.o2.radost.purchase.address

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.shippingAddressConfirmationBackClicked
import sk.o2.radost.onboarding.shippingAddressConfirmed

class ViewDeliveryAddressViewModel(
    initialState: State,
    dispatcherProvider: DispatcherProviderImpl,
    private val onboardingFlow: OnboardingFlow,
    internal val analytics: Analytics,
    internal val controller: ViewDeliveryAddressController,
) : BaseViewModel<ViewDeliveryAddressViewModel.State>(initialState, dispatcherProvider) {

    override fun setup() {
        scope.launch {
            // distinctUntilChanged drops an emission equal to the previous one, so it produces no
            // reduce call.
            onboardingFlow.state.distinctUntilChanged().collect { onboardingState ->
                reduce {
                    // Each emission replaces the whole state, and a null onboarding state clears
                    // all three fields.
                    State(
                        firstName = onboardingState?.firstName,
                        lastName = onboardingState?.lastName,
                        shippingAddress = onboardingState?.shippingAddress,
                    )
                }
            }
        }
    }

    fun backClickedWhenRoot() = scope.launch {
        onboardingFlow.shippingAddressConfirmationBackClicked()
    }

    /**
     * The address passed in is what gets confirmed, which is not necessarily the one held in
     * state.
     */
    fun confirmDeliveryAddress(value: OnboardingFlow.State.ShippingAddress) = scope.launch {
        onboardingFlow.shippingAddressConfirmed(value)
    }

    fun editDeliveryAddress() = scope.launch {
        onboardingFlow.editShippingAddress()
    }

    data class State(
        val firstName: String?,
        val lastName: String?,
        val shippingAddress: OnboardingFlow.State.ShippingAddress?,
    )
}
