/*
 * Stateless step that pushes the edit-delivery-address screen, passing true as its first argument.
 */
package sk.o2.radost.onboarding

internal object DeliverSimSelectedWithAddressEditNavigate : (OnboardingNavigator) -> Unit {
    override fun invoke(navigator: OnboardingNavigator) {
        navigator.openEditDeliveryAddress(true, OnboardingNavigator.RouterTransaction.PUSH)
    }
}
