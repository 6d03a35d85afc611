package sk.o2.radost.onboarding

internal suspend fun OnboardingFlow.cardRegisteredByPushBody(
    body: BaseOnboardingFlow.HandleBody,
) {
    // Only navigates, to the order-created screen, without touching the flow state.
    navigate(CardRegisteredByPushNavigation)
}
