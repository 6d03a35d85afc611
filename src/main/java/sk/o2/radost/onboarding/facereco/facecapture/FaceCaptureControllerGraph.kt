/*
 * Exposes the face capture view model factory to the onboarding scope's dependency graph for the
 * controller.
 */
package sk.o2.radost.onboarding.facereco.facecapture

import sk.o2.onboarding.di.OnboardingScope

import dev.zacsweers.metro.ContributesTo
import sk.o2.facereco.facecapture.di.FaceCaptureViewModelFactory

@ContributesTo(OnboardingScope::class)
interface FaceCaptureControllerGraph {
    val faceCaptureViewModelFactory: FaceCaptureViewModelFactory
}
