package sk.o2.radost.onboarding

/**
 * Awaiting eSIM activation leads to the eSIM reservation screen.
 */
internal object AwaitEsimActivationNavigation : Navigation {
    override fun invoke(navigator: OnboardingNavigator) = navigator.openEsimReservation()
}
