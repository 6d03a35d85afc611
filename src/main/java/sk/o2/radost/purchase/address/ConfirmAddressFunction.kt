/*
 * On confirm, builds an onboarding shipping address from the current state and hands it to the
 * view model asynchronously.
 */
package sk.o2.radost.purchase.address

import kotlinx.coroutines.launch
import sk.o2.radost.onboarding.OnboardingFlow

internal class ConfirmAddressFunction(private val receiver: ViewDeliveryAddressViewModel) : () -> Unit {
    override operator fun invoke() {
        confirmAddress()
    }
    fun confirmAddress() {
        // With no shipping address in state, confirming does nothing and no analytics event is
        // sent.
        val current = receiver.state.value.shippingAddress ?: return
        // The event is tracked before the coroutine starts, so it is recorded even if the
        // confirmation later fails.
        receiver.analytics.trackEvent("order_address_set") { }
        val address = OnboardingFlow.State.ShippingAddress(
            street = current.street,
            streetNumber = current.streetNumber,
            city = current.city,
            zip = current.zip,
            country = current.country,
        )
        with(receiver) {
            scope.launch {
                confirmDeliveryAddress(address)
            }
        }
    }
}
