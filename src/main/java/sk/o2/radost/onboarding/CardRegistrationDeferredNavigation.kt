package sk.o2.radost.onboarding

internal object CardRegistrationDeferredNavigation : (OnboardingNavigator) -> Unit {
    override fun invoke(navigator: OnboardingNavigator) {
        // Deferring registration still continues to notifications, like a completed registration.
        navigator.showNotifications()
    }
}
