/*
 * Dagger subcomponent that exposes OcrInstructionsViewModel for an OcrInstructionsController.
 * Anvil contributes the nested parent interface to OnboardingScope, so that scope's component
 * offers the Factory that builds this subcomponent from a controller.
 */
package sk.o2.ocr.ui.instructions.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Subcomponent
import sk.o2.ocr.ui.instructions.OcrInstructionsController
import sk.o2.ocr.ui.instructions.OcrInstructionsViewModel
import sk.o2.onboarding.di.OnboardingScope

@Subcomponent
interface OcrInstructionsControllerComponent {

    val viewModel: OcrInstructionsViewModel

    @ContributesTo(OnboardingScope::class)
    interface ParentComponent {
        val ocrInstructionsComponentFactory: Factory
    }

    @Subcomponent.Factory
    interface Factory {
        fun createComponent(
            controller: OcrInstructionsController,
        ): OcrInstructionsControllerComponent
    }

}
