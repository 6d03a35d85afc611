/*
 * Reducer that ignores the old state and returns a fresh SimOrderSelectionViewModel state holding
 * only the given shipping address.
 */
package sk.o2.radost.purchase.simorderselection

import sk.o2.radost.onboarding.OnboardingFlow

private class ShippingAddressStateSetter(
    private val shippingAddress: OnboardingFlow.State.ShippingAddress
) : (SimOrderSelectionViewModel.State) -> SimOrderSelectionViewModel.State {
    /**
     * Nothing from oldState carries over.
     */
    override fun invoke(oldState: SimOrderSelectionViewModel.State): SimOrderSelectionViewModel.State =
        SimOrderSelectionViewModel.State(shippingAddress)
}
