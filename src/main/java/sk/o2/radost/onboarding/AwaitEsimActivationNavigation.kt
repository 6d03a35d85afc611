package sk.o2.radost.onboarding

/**
 * Awaiting eSIM activation leads to the overview screen.
 */
internal object AwaitEsimActivationNavigation : OnboardingNavigator.() -> Unit by({ showOverview() })
