package sk.o2.radost.onboarding

/**
 * Verification without a SIM leads straight to the SIM confirmation screen.
 */
internal object AssistedOnboardingVerifiedWithoutSimNavigation : Navigation {
    override fun invoke(navigator: OnboardingNavigator) = navigator.openPurchaseSim()
}
