package sk.o2.radost.onboarding

internal suspend fun OnboardingFlow.registerCardInAssistedOnboarding() {
  // Assisted onboarding turns loading off here, unlike the deferred path, storing no state.
  navigate { setLoading(false) }
}
