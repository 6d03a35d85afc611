package sk.o2.radost.onboarding

internal object EsimInstallationNavigate : (OnboardingNavigator) -> Unit {
    override fun invoke(navigator: OnboardingNavigator) {
        // An installed eSIM leads to the eSIM-bought screen.
        navigator.openEsimPurchaseDone()
    }
}
