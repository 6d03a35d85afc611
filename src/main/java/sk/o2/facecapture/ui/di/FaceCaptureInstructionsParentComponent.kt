/*
 * Contributed by Anvil to OnboardingScope, exposing the instructions subcomponent factory so a
 * controller can cast its parent component and create it.
 */
package sk.o2.facecapture.ui.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(OnboardingScope::class)
interface FaceCaptureInstructionsParentComponent {

    val faceCaptureInstructionsComponentFactory: FaceCaptureInstructionsComponent.Factory
}
