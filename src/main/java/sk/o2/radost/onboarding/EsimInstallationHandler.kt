/*
 * Handler that only navigates through EsimInstallationNavigate and leaves onboarding state
 * unchanged.
 */
package sk.o2.radost.onboarding

internal fun esimInstallationHandler(flow: OnboardingFlow): suspend BaseOnboardingFlow.HandleBody.() -> Unit = {
    flow.navigate(EsimInstallationNavigate)
}
