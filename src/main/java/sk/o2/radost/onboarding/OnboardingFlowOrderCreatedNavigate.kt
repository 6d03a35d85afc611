package sk.o2.radost.onboarding

/** After the order is created, continue to the order-created screen. */
internal object OnboardingFlowOrderCreatedNavigate : (OnboardingNavigator) -> Unit {
    /**
     * Ends on the same order-created screen as OnboardingFlowOrderPaymentNavigate.
     */
    override fun invoke(navigator: OnboardingNavigator) = navigator.openPurchaseOrderCreated()
}
