package sk.o2.radost.onboarding

/**
 * Marks the eSIM as purchased once its e-mail and card are verified; every other State field is copied unchanged.
 */
internal object ESimActivationSetState : (OnboardingFlow.State) -> OnboardingFlow.State {
    override fun invoke(state: OnboardingFlow.State) = state.copy(simType = state.asEsim()?.copy(status = OnboardingFlow.State.SimType.Esim.Status.PURCHASED) ?: state.simType)
}
