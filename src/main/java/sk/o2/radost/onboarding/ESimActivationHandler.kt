package sk.o2.radost.onboarding

/**
 * Clears the stored activation result before navigating to the selfie screen.
 */
internal fun eSimActivationHandler(flow: OnboardingFlow): suspend BaseOnboardingFlow.HandleBody.() -> Unit = {
    flow.setState(ESimActivationSetState)
    flow.navigate(ESimActivationNavigate)
}
