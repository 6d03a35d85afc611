/*
 * Handler that navigates through FaceCaptureAttemptsExceededNavigate, which shows the onboarding
 * exit dialog.
 */
package sk.o2.radost.onboarding

internal fun faceCaptureAttemptsExceededHandler(flow: OnboardingFlow): suspend BaseOnboardingFlow.HandleBody.() -> Unit = {
    flow.navigate(FaceCaptureAttemptsExceededNavigate)
}
