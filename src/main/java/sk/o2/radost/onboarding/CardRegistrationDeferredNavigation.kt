package sk.o2.radost.onboarding

internal object CardRegistrationDeferredNavigation : (OnboardingNavigator) -> Unit {
    override fun invoke(navigator: OnboardingNavigator) {
        // Deferring registration still continues to the order submission, like a completed registration.
        navigator.openPurchaseOrder()
    }
}
