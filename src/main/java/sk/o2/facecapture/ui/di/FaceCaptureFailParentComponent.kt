/*
 * Anvil merges this into the OnboardingScope component, which controllers cast to this type to
 * reach the failure subcomponent factory.
 */
package sk.o2.facecapture.ui.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(OnboardingScope::class)
interface FaceCaptureFailParentComponent {

    val faceCaptureFailComponentFactory: FaceCaptureFailComponent.Factory
}
