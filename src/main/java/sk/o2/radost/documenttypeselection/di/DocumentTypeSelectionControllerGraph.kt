/*
 * Adds to the onboarding scope's graph an accessor for the view-model factory used by document
 * type selection.
 */
package sk.o2.radost.documenttypeselection.di

import sk.o2.onboarding.di.OnboardingScope

import dev.zacsweers.metro.ContributesTo

@ContributesTo(OnboardingScope::class)
interface DocumentTypeSelectionControllerGraph {
    val documentTypeSelectionViewModelFactory: DocumentTypeSelectionViewModelFactory
}
