package sk.o2.radost.onboarding

suspend fun OnboardingFlow.orderStateAlreadyExistsDefaultFlow() {
    // Clears any earlier selected number, then goes on to the review screen.
    setState { copy(selectedNumber = null) }
    navigate { showReview() }
}
