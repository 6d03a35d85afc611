/*
 * Implements Dagger's Factory contract for FaceCaptureViewModel with no constructor dependencies
 * and an empty companion object.
 */
package sk.o2.facecapture.ui.di

import dagger.internal.Factory
import sk.o2.facecapture.ui.FaceCaptureViewModel

class FaceCaptureModule_FaceCaptureViewModelFactory : Factory<FaceCaptureViewModel> {
    override fun get(): FaceCaptureViewModel {
        throw NullPointerException()
    }

    companion object
}
