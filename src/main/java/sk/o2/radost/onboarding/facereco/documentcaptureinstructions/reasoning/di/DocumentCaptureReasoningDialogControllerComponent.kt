/*
 * Anvil merges this interface into the OnboardingScope component, exposing the reasoning dialog's
 * view-model factory as an entry point.
 */
package sk.o2.radost.onboarding.facereco.documentcaptureinstructions.reasoning.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(OnboardingScope::class)
interface DocumentCaptureReasoningDialogControllerComponent {
    /**
     * Read through the merged component.
     */
    val documentCaptureReasoningViewModelFactory: DocumentCaptureReasoningViewModelFactory
}
