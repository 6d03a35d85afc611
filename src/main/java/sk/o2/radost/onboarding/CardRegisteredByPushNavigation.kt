package sk.o2.radost.onboarding

internal object CardRegisteredByPushNavigation : (OnboardingNavigator) -> Unit {
    override fun invoke(navigator: OnboardingNavigator) {
        // Push registration leads to review, unlike plain registration, which leads to
        // notifications.
        navigator.showReview()
    }
}
