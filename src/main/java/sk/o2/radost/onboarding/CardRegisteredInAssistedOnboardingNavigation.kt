/*
 * Opens the order payment update, like CardRegisteredDeferredlyNavigation.
 */
package sk.o2.radost.onboarding

internal object CardRegisteredInAssistedOnboardingNavigation : (OnboardingNavigator) -> Unit {
    override fun invoke(navigator: OnboardingNavigator) {
        navigator.openUpdateOrderPayment()
    }
}
