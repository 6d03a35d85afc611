/*
 * Routes an order in execution state to the purchase order-execution screen.
 */
package sk.o2.radost.onboarding

suspend fun OnboardingFlow.orderStateExecution() {
    navigate { openPurchaseOrderExecution() }
}
