/*
 * State change that replaces the stored alternative customer address and keeps all other fields.
 */
package sk.o2.radost.onboarding

internal class SetAlternativeCustomerAddress(private val address: OnboardingFlow.State.AlternativeCustomerAddress) : Change {
    override fun invoke(old: OnboardingFlow.State) = old.copy(alternativeCustomerAddress = address)
}
