/*
 * Extension that sends the onboarding flow to its assisted-onboarding card-registration
 * navigation.
 */
package sk.o2.radost.onboarding

internal suspend fun OnboardingFlow.registerCardInAssistedOnboarding() = navigate(RegisterCardInAssistedOnboardingNavigation)
