package sk.o2.radost.onboarding

/** After the order is created, continue to the review screen. */
internal object OnboardingFlowOrderCreatedNavigate : (OnboardingNavigator) -> Unit {
    /**
     * Ends on the same review screen as OnboardingFlowOrderPaymentNavigate.
     */
    override fun invoke(navigator: OnboardingNavigator) = navigator.showReview()
}
