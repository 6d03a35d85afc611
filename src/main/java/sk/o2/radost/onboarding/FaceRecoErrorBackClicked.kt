/*
 * Back from a face recognition error exits onboarding without passing a route or reason.
 */
package sk.o2.radost.onboarding

internal suspend fun OnboardingFlow.faceRecoErrorBackClicked(body: BaseOnboardingFlow.HandleBody) {
    navigate { exitWithReason() }
}
