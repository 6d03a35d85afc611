package sk.o2.radost.onboarding

/** After the eSIM order is created, continue to the eSIM reservation screen. */
internal object OnboardingFlowOrderEsimNavigate : (OnboardingNavigator) -> Unit {
    /**
     * Unlike the other order-created paths, eSIM orders go to the eSIM reservation screen.
     */
    override fun invoke(navigator: OnboardingNavigator) = navigator.openEsimReservation()
}
