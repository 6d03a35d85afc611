/*
 * Exposes the document capture view-model factory from the onboarding scope graph;
 * DocumentCaptureController names this as its parent graph.
 */
package sk.o2.radost.onboarding.facereco.documentcapture

import sk.o2.onboarding.di.OnboardingScope

import dev.zacsweers.metro.ContributesTo
import sk.o2.facereco.documentcapture.di.DocumentCaptureViewModelFactory

@ContributesTo(OnboardingScope::class)
interface DocumentCaptureControllerGraph {
    val documentCaptureViewModelFactory: DocumentCaptureViewModelFactory
}
