package sk.o2.radost.onboarding

internal object EsimInstallationNavigate : (OnboardingNavigator) -> Unit {
    override fun invoke(it: OnboardingNavigator) {
        // An installed eSIM leads to the eSIM-bought screen.
        it.openEsimPurchaseDone()
    }
}
