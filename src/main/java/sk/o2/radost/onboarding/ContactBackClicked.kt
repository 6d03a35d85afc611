/*
 * Ignores the body and only navigates with ContactBackClickedNavigate, leaving flow state
 * unchanged.
 */
package sk.o2.radost.onboarding

internal class ContactBackClicked(
    private val flow: OnboardingFlow
) : suspend (BaseOnboardingFlow.HandleBody) -> Unit {

    override suspend operator fun invoke(body: BaseOnboardingFlow.HandleBody) {
        flow.navigate(ContactBackClickedNavigate)
    }
}
