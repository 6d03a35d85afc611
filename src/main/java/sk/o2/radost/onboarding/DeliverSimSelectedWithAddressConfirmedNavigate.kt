/*
 * Stateless step that pushes the view-delivery-address screen onto the router stack.
 */
package sk.o2.radost.onboarding

internal object DeliverSimSelectedWithAddressConfirmedNavigate : (OnboardingNavigator) -> Unit {

    override fun invoke(navigator: OnboardingNavigator) {
        navigator.openViewDeliveryAddress(OnboardingNavigator.RouterTransaction.PUSH)
    }
}
