package sk.o2.radost.onboarding

internal object CardRegisteredByPushNavigation : (OnboardingNavigator) -> Unit {
    override fun invoke(navigator: OnboardingNavigator) {
        // Push registration leads to the order-created screen, unlike plain registration, which leads to
        // the order submission.
        navigator.openPurchaseOrderCreated()
    }
}
