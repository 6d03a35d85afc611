/*
 * Anvil adds this interface to the onboarding scope's component, letting callers read the face
 * capture instructions view model factory there.
 */
package sk.o2.radost.onboarding.facereco.facecaptureinstructions.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(OnboardingScope::class)
interface FaceCaptureInstructionsControllerComponent {
    val faceCaptureInstructionsViewModelFactory: FaceCaptureInstructionsViewModelFactory
}
