package sk.o2.radost.onboarding

/**
 * Same target as the verified-without-SIM case: the SIM confirmation screen.
 */
internal object AssistedOrderPaymentUpdatedWithoutSimNavigation : Navigation {
    override fun invoke(navigator: OnboardingNavigator) = navigator.openPurchaseSim()
}
