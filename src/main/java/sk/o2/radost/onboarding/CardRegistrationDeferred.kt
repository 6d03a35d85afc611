/*
 * Applies CardRegistrationDeferredState to the flow, then navigates with
 * CardRegistrationDeferredNavigation; the incoming body is ignored.
 */
package sk.o2.radost.onboarding

internal class CardRegistrationDeferred(
    private val flow: OnboardingFlow
) : suspend (BaseOnboardingFlow.HandleBody) -> Unit {

    override suspend operator fun invoke(body: BaseOnboardingFlow.HandleBody) {
        flow.setState(CardRegistrationDeferredState)
        flow.navigate(CardRegistrationDeferredNavigation)
    }
}
