package sk.o2.radost.onboarding

import sk.o2.msisdn.Msisdn

internal class ContactDataActionClicked(
    private val flow: OnboardingFlow,
    private val contactEmail: String,
    private val contactPhone: String,
    private val msisdn: Msisdn
) : suspend (BaseOnboardingFlow.HandleBody) -> Unit {

    override suspend operator fun invoke(body: BaseOnboardingFlow.HandleBody) {
        // Contact data must be in state before the verification choice screen is shown, so setState runs
        // first.
        flow.setState(
            ContactDataActionClickedSetState(contactEmail, contactPhone, msisdn)
        )
        flow.navigate(ContactDataActionClickedNavigate)
    }
}
