package sk.o2.radost.onboarding

internal object CardRegisteredNavigation : (OnboardingNavigator) -> Unit {
    override fun invoke(navigator: OnboardingNavigator) {
        // Same destination as CardRegistrationDeferredNavigation: both continue to the order submission.
        navigator.openPurchaseOrder()
    }
}
