/*
 * Anvil merges this interface into the OnboardingScope component, which must then be able to
 * provide a SimOrderSelectionViewModelFactory.
 */
package sk.o2.radost.purchase.simorderselection.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(scope = OnboardingScope::class)
interface SimOrderSelectionControllerComponent {
    val simOrderSelectionViewModelFactory: SimOrderSelectionViewModelFactory
}
