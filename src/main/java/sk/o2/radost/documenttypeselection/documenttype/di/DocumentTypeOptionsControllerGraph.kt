/*
 * Exposes the injected view model factory for document type options through the onboarding-scoped
 * graph.
 */
package sk.o2.radost.documenttypeselection.documenttype.di

import sk.o2.onboarding.di.OnboardingScope

import dev.zacsweers.metro.ContributesTo

@ContributesTo(OnboardingScope::class)
interface DocumentTypeOptionsControllerGraph {
    val documentTypeOptionsViewModelFactory: DocumentTypeOptionsViewModelFactory
}
