/*
 * Sends the flow back to the purchase validations screen without changing state.
 */
package sk.o2.radost.onboarding

internal suspend fun OnboardingFlow.orderStateExecutionRetry() {
  navigate { openPurchaseValidations() }
}
