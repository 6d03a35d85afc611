package sk.o2.radost.onboarding

internal object ContactDataActionClickedNavigate : (OnboardingNavigator) -> Unit {

    override fun invoke(navigator: OnboardingNavigator) {
        // Stateless object that opens the verification choice screen once contact data is stored.
        navigator.openPurchaseStart()
    }
}
