/*
 * Anvil merges this interface into the OnboardingScope component, so holders of that component can
 * read the country-selection view-model factory.
 */
package sk.o2.radost.onboarding.facereco.documentreview.countryselection

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(OnboardingScope::class)
interface DocumentCountrySelectionControllerComponent {
    val documentCountrySelectionViewModelFactory: DocumentCountrySelectionViewModelFactory
}
