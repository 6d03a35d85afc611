/*
 * Dagger subcomponent created per LivenessCheckFailController through its Factory; the controller
 * takes viewModel from it in createViewModel.
 */
package sk.o2.livenesscheck.ui.di

import dagger.Subcomponent
import sk.o2.livenesscheck.ui.fail.LivenessCheckFailController
import sk.o2.livenesscheck.ui.fail.LivenessCheckFailViewModel

@Subcomponent
interface LivenessCheckFailComponent {
    val viewModel: LivenessCheckFailViewModel

    @Subcomponent.Factory
    interface Factory {
        fun create(controller: LivenessCheckFailController): LivenessCheckFailComponent
    }
}
