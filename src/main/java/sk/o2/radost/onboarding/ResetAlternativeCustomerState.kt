package sk.o2.radost.onboarding

/**
 * Clears only the photo paths, once the photos are sent. Entered information and address stay.
 */
internal object ResetAlternativeCustomerState : Change {
    override fun invoke(old: OnboardingFlow.State) = old.copy(
        alternativeIdImagePaths = null
    )
}
