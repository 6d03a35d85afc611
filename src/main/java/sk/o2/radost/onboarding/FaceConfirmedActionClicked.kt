package sk.o2.radost.onboarding

internal suspend fun OnboardingFlow.faceConfirmedActionClicked(body: BaseOnboardingFlow.HandleBody) {
    // Clears any stored call-me-back number before the payment screen is shown. The customer is
    // identified now, so a purchase resumed later starts again at the pre-order checks.
    setState { copy(callMeBackMsisdn = null, customerAlreadyIdentified = true) }
    navigate { openPurchaseValidations() }
}
