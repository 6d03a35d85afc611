package sk.o2.radost.onboarding

/**
 * Marks the eSIM purchased before navigating to the eSIM install screen.
 */
internal fun eSimActivationHandler(flow: OnboardingFlow): suspend BaseOnboardingFlow.HandleBody.() -> Unit = {
    flow.setState(ESimActivationSetState)
    flow.navigate(ESimActivationNavigate)
}
