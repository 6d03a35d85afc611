/*
 * Implements Dagger's Factory contract for FaceCaptureInstructionsViewModel, taking no constructor
 * dependencies and carrying an empty companion object.
 */
package sk.o2.facecapture.ui.di

import dagger.internal.Factory
import sk.o2.facecapture.ui.instructions.FaceCaptureInstructionsViewModel

class FaceCaptureInstructionsModule_FaceCaptureInstructionsViewModelFactory : Factory<FaceCaptureInstructionsViewModel> {
    override fun get(): FaceCaptureInstructionsViewModel {
        throw NullPointerException()
    }

    companion object
}
