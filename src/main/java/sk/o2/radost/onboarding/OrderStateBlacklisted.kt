/*
 * Routes a blacklisted order state to the purchase stop-shop screen.
 */
package sk.o2.radost.onboarding

suspend fun OnboardingFlow.orderStateBlacklisted() {
    navigate { openPurchaseStopShop() }
}
