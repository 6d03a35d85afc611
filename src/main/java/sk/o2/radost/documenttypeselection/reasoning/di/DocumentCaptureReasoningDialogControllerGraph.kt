package sk.o2.radost.documenttypeselection.reasoning.di

import dev.zacsweers.metro.ContributesTo

/**
 * Makes the reasoning view model factory available within the onboarding scope.
 */
@ContributesTo(OnboardingScope::class)
interface DocumentCaptureReasoningDialogControllerGraph {
    val documentCaptureReasoningViewModelFactory: DocumentCaptureReasoningViewModelFactory
}
