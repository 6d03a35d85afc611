package sk.o2.radost.onboarding

/**
 * Leaves onboarding and reports ALTERNATIVE_START as the exit route.
 */
internal object AlternativeLetsGoBackClickedNavigation : OnboardingNavigator.() -> Unit by({ exit(OnboardingFlow.ExitVia.ALTERNATIVE_START) })
