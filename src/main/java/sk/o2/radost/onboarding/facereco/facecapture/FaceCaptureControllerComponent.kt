/*
 * Anvil merges this interface into the onboarding scope's component, so callers can read the face
 * capture view model factory from it.
 */
package sk.o2.radost.onboarding.facereco.facecapture

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.facereco.facecapture.di.FaceCaptureViewModelFactory
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(OnboardingScope::class)
interface FaceCaptureControllerComponent {
    val faceCaptureViewModelFactory: FaceCaptureViewModelFactory
}
