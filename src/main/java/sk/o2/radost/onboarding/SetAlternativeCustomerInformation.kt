/*
 * State change that overwrites the alternative customer information; `copy` keeps every other
 * state field as it was.
 */
package sk.o2.radost.onboarding

internal class SetAlternativeCustomerInformation(private val information: OnboardingFlow.State.AlternativeCustomerInformation) : Change {
    override fun invoke(old: OnboardingFlow.State): OnboardingFlow.State = old.copy(alternativeCustomerInformation = information)
}
