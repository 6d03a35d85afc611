/*
 * Records the E_SIM purchase type first, then opens the purchase card screen.
 */
package sk.o2.radost.onboarding

internal fun esimSelectedHandler(flow: OnboardingFlow): suspend BaseOnboardingFlow.HandleBody.() -> Unit = {
    flow.setState(EsimSelectedSetState)
    flow.navigate(EsimSelectedNavigate)
}
