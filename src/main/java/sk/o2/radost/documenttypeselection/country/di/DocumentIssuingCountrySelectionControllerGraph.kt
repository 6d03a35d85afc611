package sk.o2.radost.documenttypeselection.country.di

import dev.zacsweers.metro.ContributesTo

import sk.o2.onboarding.di.OnboardingScope

/**
 * Contributed to OnboardingScope, so that graph exposes the getter.
 */
@ContributesTo(OnboardingScope::class)
interface DocumentIssuingCountrySelectionControllerGraph {

    val documentIssuingCountrySelectionViewModelFactory: DocumentIssuingCountrySelectionViewModelFactory
}
