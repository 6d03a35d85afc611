/*
 * Navigation step toward payment; it opens the purchase validations screen.
 */
package sk.o2.radost.onboarding

internal object NavigateToPayment : Navigation {
    override fun invoke(navigator: OnboardingNavigator) = navigator.openPurchaseValidations()
}
