/*
 * Uses Anvil to add an accessor for the capture subcomponent's factory to the OnboardingScope
 * component, so that graph can create the subcomponent.
 */
package sk.o2.ocr.ui.documentcapture.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(OnboardingScope::class)
interface DocumentCaptureControllerParentComponent {

  val documentCaptureControllerComponentFactory: DocumentCaptureControllerComponent.Factory
}
