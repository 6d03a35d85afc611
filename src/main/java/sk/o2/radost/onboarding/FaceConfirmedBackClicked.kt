/*
 * Back from face confirmation exits onboarding via biometric check, marking the transaction
 * finished.
 */
package sk.o2.radost.onboarding

internal suspend fun OnboardingFlow.faceConfirmedBackClicked(body: BaseOnboardingFlow.HandleBody) {
    navigate { exitWithReason(OnboardingFlow.ExitVia.BIOMETRIC_CHECK, "transaction_finished") }
}
