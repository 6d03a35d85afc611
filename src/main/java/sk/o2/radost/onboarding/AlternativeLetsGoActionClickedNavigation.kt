package sk.o2.radost.onboarding

/**
 * Navigator extension lambda exposed as a reusable object; opens the promo screen.
 */
internal object AlternativeLetsGoActionClickedNavigation : OnboardingNavigator.() -> Unit by({ showPromo() })
