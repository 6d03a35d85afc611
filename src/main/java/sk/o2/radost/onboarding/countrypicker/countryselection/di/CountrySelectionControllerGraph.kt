/*
 * Exposes the country selection view model factory to the graph that Metro builds for
 * OnboardingScope.
 */
package sk.o2.radost.onboarding.countrypicker.countryselection.di

import sk.o2.onboarding.di.OnboardingScope

import dev.zacsweers.metro.ContributesTo

@ContributesTo(OnboardingScope::class)
interface CountrySelectionControllerGraph {

    val countrySelectionViewModelFactory: CountrySelectionViewModelFactory
}
