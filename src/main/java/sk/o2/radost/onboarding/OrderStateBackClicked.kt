/*
 * Responds to back by showing the onboarding exit dialog tagged ORDER_VALIDATIONS.
 */
package sk.o2.radost.onboarding

suspend fun OnboardingFlow.orderStateBackClicked() {
    navigate { showOnboardingExitDialog(OnboardingFlow.ExitVia.ORDER_VALIDATIONS) }
}
