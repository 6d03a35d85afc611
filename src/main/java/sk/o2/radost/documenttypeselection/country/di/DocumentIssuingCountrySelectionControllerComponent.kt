/*
 * Anvil adds this interface to the component for OnboardingScope, so that component exposes the
 * DocumentIssuingCountrySelectionViewModelFactory getter.
 */
package sk.o2.radost.documenttypeselection.country.di

import com.squareup.anvil.annotations.ContributesTo

import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(OnboardingScope::class)
interface DocumentIssuingCountrySelectionControllerComponent {

    val documentIssuingCountrySelectionViewModelFactory: DocumentIssuingCountrySelectionViewModelFactory
}
