package sk.o2.radost.onboarding

/** On back during order execution, exit the flow using the navigator's default arguments. */
internal object OnboardingFlowOrderExecutionBackNavigate : (OnboardingNavigator) -> Unit {
    /**
     * Back here does not return to an earlier screen; it leaves via exitWithError.
     */
    override fun invoke(navigator: OnboardingNavigator) =
        navigator.showOnboardingExitDialog(OnboardingFlow.ExitVia.ORDER_VALIDATIONS)
}
