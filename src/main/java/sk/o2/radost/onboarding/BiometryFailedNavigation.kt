package sk.o2.radost.onboarding

/**
 * A biometry failure leads to the intro video screen.
 */
internal object BiometryFailedNavigation : OnboardingNavigator.() -> Unit by({ showIntroVideo() })
