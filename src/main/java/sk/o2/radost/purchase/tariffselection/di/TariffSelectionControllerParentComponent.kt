package sk.o2.radost.purchase.tariffselection.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

/**
 * Anvil merges this into the OnboardingScope component, exposing the view model factory
 * there.
 */
@ContributesTo(OnboardingScope::class)
interface TariffSelectionControllerParentComponent {
    val tariffSelectionControllerComponentFactory: TariffSelectionViewModelFactory
}
