package sk.o2.radost.onboarding

/** Handles a back click during order execution. */
internal class OnboardingFlowOrderExecutionBackHandler(
    private val flow: OnboardingFlow,
) : suspend (BaseOnboardingFlow.HandleBody) -> Unit {

    override suspend fun invoke(body: BaseOnboardingFlow.HandleBody) {
        // No state change; back only triggers navigation, and body is not read.
        flow.navigate(OnboardingFlowOrderExecutionBackNavigate)
    }
}
