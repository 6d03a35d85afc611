/*
 * Opens delivery address editing with the PUSH router transaction and a false flag.
 */
package sk.o2.radost.onboarding

internal object EditShippingAddressNavigate : (OnboardingNavigator) -> Unit {
    override fun invoke(navigator: OnboardingNavigator) {
        navigator.openEditDeliveryAddress(false, OnboardingNavigator.RouterTransaction.PUSH)
    }
}
