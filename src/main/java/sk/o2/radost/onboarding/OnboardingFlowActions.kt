package sk.o2.radost.onboarding

/** A reduction of the stored purchase state, run by [BaseOnboardingFlow.setState]. */
internal interface Change : (OnboardingFlow.State) -> OnboardingFlow.State

/** A navigation step, run on the main thread by [BaseOnboardingFlow.navigate]. */
internal interface Navigation : (OnboardingNavigator) -> Unit

/** An event's body, run inside [BaseOnboardingFlow.handle]. */
internal interface AsyncAction {
    suspend fun BaseOnboardingFlow.HandleBody.invoke()
}
