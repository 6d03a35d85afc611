package sk.o2.radost.onboarding

internal suspend fun OnboardingFlow.cardRegisteredByPushInRetailSimFlowBody(
    body: BaseOnboardingFlow.HandleBody,
) {
    // Only navigates, to the await-number screen, with state untouched.
    navigate(CardRegisteredByPushInRetailSimFlowNavigation)
}
