/*
 * Anvil merges this interface into the OnboardingScope component, exposing a
 * TariffSelectionViewModelFactory accessor to its holders.
 */
package sk.o2.radost.purchase.tariffselection.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(scope = OnboardingScope::class)
interface TariffSelectionControllerComponent {
    val tariffSelectionViewModelFactory: TariffSelectionViewModelFactory
}
