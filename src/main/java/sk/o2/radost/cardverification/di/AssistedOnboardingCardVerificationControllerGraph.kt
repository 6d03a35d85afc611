/*
 * Contributes to the onboarding-scoped Metro graph an accessor that hands out the card
 * verification view-model factory.
 */
package sk.o2.radost.cardverification.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(OnboardingScope::class)
public interface AssistedOnboardingCardVerificationControllerGraph {

  public val assistedOnboardingCardVerificationViewModelFactory: AssistedOnboardingCardVerificationViewModelFactory
}
