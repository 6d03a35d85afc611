/*
 * Dagger subcomponent for the face capture instructions screen; its factory takes the
 * FaceCaptureInstructionsController as a bound instance the graph can inject, and exposes the
 * instructions view model.
 */
package sk.o2.facecapture.ui.di

import dagger.BindsInstance
import dagger.Subcomponent
import sk.o2.facecapture.ui.instructions.FaceCaptureInstructionsController
import sk.o2.facecapture.ui.instructions.FaceCaptureInstructionsViewModel

@Subcomponent
interface FaceCaptureInstructionsComponent {

    @Subcomponent.Factory
    interface Factory {

        fun create(
            @BindsInstance
            parent: FaceCaptureInstructionsController,
        ): FaceCaptureInstructionsComponent
    }

    val viewModel: FaceCaptureInstructionsViewModel
}
