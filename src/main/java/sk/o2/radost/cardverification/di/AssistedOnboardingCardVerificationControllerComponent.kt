/*
 * Anvil merges this interface into the OnboardingScope component, so the
 * AssistedOnboardingCardVerificationViewModelFactory binding can be read from it as a property.
 */
package sk.o2.radost.cardverification.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(OnboardingScope::class)
interface AssistedOnboardingCardVerificationControllerComponent {
  val assistedOnboardingCardVerificationViewModelFactory: AssistedOnboardingCardVerificationViewModelFactory
}
