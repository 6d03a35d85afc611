package sk.o2.radost.onboarding

/** After the order payment is updated, continue to the order-created screen. */
internal object OnboardingFlowOrderPaymentNavigate : (OnboardingNavigator) -> Unit {
    /**
     * Ends on the same order-created screen as a newly created order.
     */
    override fun invoke(navigator: OnboardingNavigator) = navigator.openPurchaseOrderCreated()
}
