/*
 * Handling this event always throws a NullPointerException and changes no state.
 */
package sk.o2.radost.onboarding

internal suspend fun OnboardingFlow.fakeFaceRecoCompleted(body: BaseOnboardingFlow.HandleBody) {
    throw NullPointerException()
}
