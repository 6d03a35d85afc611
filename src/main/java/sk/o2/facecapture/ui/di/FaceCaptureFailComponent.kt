/*
 * Dagger subcomponent for the face capture failure screen;
 * FaceCaptureFailController.createViewModel builds one through its factory, binding itself, and
 * reads viewModel from it.
 */
package sk.o2.facecapture.ui.di

import dagger.BindsInstance
import dagger.Subcomponent
import sk.o2.facecapture.ui.fail.FaceCaptureFailController
import sk.o2.facecapture.ui.fail.FaceCaptureFailViewModel

@Subcomponent
interface FaceCaptureFailComponent {

    @Subcomponent.Factory
    interface Factory {

        fun create(@BindsInstance parent: FaceCaptureFailController): FaceCaptureFailComponent
    }

    val viewModel: FaceCaptureFailViewModel
}
