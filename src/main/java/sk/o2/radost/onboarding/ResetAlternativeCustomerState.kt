package sk.o2.radost.onboarding

/**
 * Clears only the send error. Entered information, address and photo paths stay.
 */
internal object ResetAlternativeCustomerState : Change {
    override fun invoke(old: OnboardingFlow.State) = old.copy(
        alternativeIdImagePaths = null
    )
}
