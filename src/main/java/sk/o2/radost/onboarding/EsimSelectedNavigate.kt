/*
 * Opens the purchase card screen, passing false as its only argument.
 */
package sk.o2.radost.onboarding

internal object EsimSelectedNavigate : (OnboardingNavigator) -> Unit {
    override fun invoke(navigator: OnboardingNavigator) {
        navigator.openPurchaseCard(false)
    }
}
