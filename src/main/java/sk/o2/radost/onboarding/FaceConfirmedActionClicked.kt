package sk.o2.radost.onboarding

internal suspend fun OnboardingFlow.faceConfirmedActionClicked(body: BaseOnboardingFlow.HandleBody) {
    // Clears any stored call-me-back number before the payment screen is shown.
    setState { copy(callMeBackMsisdn = null) }
    navigate { openPurchaseValidations() }
}
