/*
 * Records an added ID photo path in flow state and stays on the current screen.
 */
package sk.o2.radost.onboarding

internal class AlternativeIdPhotoAddedBody(
    private val flow: OnboardingFlow,
    private val photo: String
): AsyncAction {
    override suspend fun BaseOnboardingFlow.HandleBody.invoke() = flow.setState(AddAlternativeIdPhoto(photo))
}
