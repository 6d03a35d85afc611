package sk.o2.radost.onboarding

/**
 * Each returns null when simType holds the other variant.
 */
internal fun OnboardingFlow.State.asSim(): OnboardingFlow.State.SimType.Sim? {
    return simType as? OnboardingFlow.State.SimType.Sim
}

internal fun OnboardingFlow.State.asEsim(): OnboardingFlow.State.SimType.Esim? {
    return simType as? OnboardingFlow.State.SimType.Esim
}
