/*
 * Contributes to the onboarding scope the factory from which the reasoning dialog controller
 * builds its view model.
 */
package sk.o2.radost.documenttypeselection.reasoning.di

import sk.o2.onboarding.di.OnboardingScope

import dev.zacsweers.metro.ContributesTo

@ContributesTo(OnboardingScope::class)
interface DocumentCaptureReasoningDialogControllerGraph {
    val documentCaptureReasoningViewModelFactory: DocumentCaptureReasoningViewModelFactory
}
