/*
 * Dagger subcomponent for the face capture screen: its factory binds the calling
 * FaceCaptureController as an instance, and the graph then supplies the view model and
 * OnboardingFlow.
 */
package sk.o2.facecapture.ui.di

import dagger.BindsInstance
import dagger.Subcomponent
import sk.o2.facecapture.ui.FaceCaptureController
import sk.o2.facecapture.ui.FaceCaptureViewModel
import sk.o2.radost.onboarding.OnboardingFlow

@Subcomponent
interface FaceCaptureComponent {

    @Subcomponent.Factory
    interface Factory {

        fun create(@BindsInstance parent: FaceCaptureController): FaceCaptureComponent
    }

    val viewModel: FaceCaptureViewModel

    val flow: OnboardingFlow
}
