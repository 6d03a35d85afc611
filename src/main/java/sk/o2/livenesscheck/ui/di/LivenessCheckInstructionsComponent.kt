/*
 * Dagger subcomponent created from a LivenessCheckInstructionsController through its Factory,
 * giving that instructions screen its LivenessCheckInstructionsViewModel.
 */
package sk.o2.livenesscheck.ui.di

import dagger.Subcomponent
import sk.o2.livenesscheck.ui.instructions.LivenessCheckInstructionsController
import sk.o2.livenesscheck.ui.instructions.LivenessCheckInstructionsViewModel

@Subcomponent
interface LivenessCheckInstructionsComponent {
    val viewModel: LivenessCheckInstructionsViewModel

    @Subcomponent.Factory
    interface Factory {
        fun create(controller: LivenessCheckInstructionsController): LivenessCheckInstructionsComponent
    }
}
