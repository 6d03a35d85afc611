/*
 * Opens the order payment update, the same destination as the assisted onboarding navigation.
 */
package sk.o2.radost.onboarding

internal object CardRegisteredDeferredlyNavigation : (OnboardingNavigator) -> Unit {
    override fun invoke(navigator: OnboardingNavigator) {
        navigator.openUpdateOrderPayment()
    }
}
