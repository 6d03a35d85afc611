package sk.o2.radost.onboarding

/**
 * Resets only eSimActivationResult to null; every other State field is copied unchanged.
 */
internal object ESimActivationSetState : (OnboardingFlow.State) -> OnboardingFlow.State {
    override fun invoke(it: OnboardingFlow.State) = it.copy(eSimActivationResult = null)
}
