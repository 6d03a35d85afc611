/*
 * Handler that only navigates through EmailVerifiedNavigate and leaves onboarding state untouched.
 */
package sk.o2.radost.onboarding

internal fun emailVerifiedHandler(flow: OnboardingFlow): suspend BaseOnboardingFlow.HandleBody.() -> Unit = {
    flow.navigate(EmailVerifiedNavigate)
}
