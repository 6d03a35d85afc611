/*
 * Handler that navigates to eSIM e-mail and card verification without changing state.
 */
package sk.o2.radost.onboarding

internal fun esimEmailAndCardVerificationHandler(flow: OnboardingFlow): suspend BaseOnboardingFlow.HandleBody.() -> Unit = {
    flow.navigate(EsimEmailAndCardVerificationNavigate)
}
