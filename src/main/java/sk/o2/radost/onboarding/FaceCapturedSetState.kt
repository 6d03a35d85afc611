/*
 * State reducer that copies the state with faceImagePath set to the captured face path and every
 * other field kept as it was.
 */
package sk.o2.radost.onboarding

internal class FaceCapturedSetState(
    private val capturedFace: String,
) : (OnboardingFlow.State) -> OnboardingFlow.State {
    override fun invoke(state: OnboardingFlow.State): OnboardingFlow.State {
        return state.copy(faceImagePath = capturedFace)
    }
}
