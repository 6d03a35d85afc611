/*
 * Anvil merges this interface into the OnboardingScope component, which then exposes the
 * citizenship selection view model factory.
 */
package sk.o2.radost.onboarding.countrypicker.citizenshipselection.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(OnboardingScope::class)
public interface CitizenshipSelectionControllerComponent {
  public val citizenshipSelectionViewModelFactory: CitizenshipSelectionViewModelFactory
}
