package sk.o2.radost.onboarding

/**
 * After a payment update with an msisdn, the user goes to the purchase-done screen.
 */
internal object AssistedOrderPaymentUpdatedWithMsisdnNavigation : Navigation {
    override fun invoke(navigator: OnboardingNavigator) = navigator.openPurchaseDone()
}
