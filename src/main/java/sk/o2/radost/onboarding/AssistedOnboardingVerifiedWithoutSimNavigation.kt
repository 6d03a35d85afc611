package sk.o2.radost.onboarding

/**
 * Verification without a SIM leads straight to the permissions screen.
 */
internal object AssistedOnboardingVerifiedWithoutSimNavigation : OnboardingNavigator.() -> Unit by({ showPermissions() })
