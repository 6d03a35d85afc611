/*
 * Implements Dagger's Factory contract for FaceCaptureFailViewModel, with no constructor
 * dependencies and an empty companion object.
 */
package sk.o2.facecapture.ui.di

import dagger.internal.Factory
import sk.o2.facecapture.ui.fail.FaceCaptureFailViewModel

class FaceCaptureFailModule_FaceCaptureFailViewModelFactory : Factory<FaceCaptureFailViewModel> {
    override fun get(): FaceCaptureFailViewModel {
        throw NullPointerException()
    }

    companion object
}
