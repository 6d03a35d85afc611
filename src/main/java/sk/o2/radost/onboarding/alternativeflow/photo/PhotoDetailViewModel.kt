/*
 * Keeps the shown path in step with the onboarding flow and asks the flow to remove the photo on
 * delete, publishing the path while it is listed and null once it is gone.
 */
package sk.o2.radost.onboarding.alternativeflow.photo

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.onboarding.OnboardingFlow

class PhotoDetailViewModel(
    initialState: State,
    dispatcherProvider: DispatcherProviderImpl,
    val controller: PhotoDetailController,
    private val photoFilePath: String,
    private val onboardingFlow: OnboardingFlow,
) : BaseViewModel<PhotoDetailViewModel.State>(initialState, dispatcherProvider) {

    override fun setup() {
        scope.launch {
            onboardingFlow.state
                .map { onboardingFlowState -> onboardingFlowState?.alternativeIdImagePaths?.firstOrNull { it == photoFilePath } }
                .collect { currentPhotoPath ->
                    // The photo is no longer part of the flow, so there is nothing left to show.
                    if (currentPhotoPath == null) {
                        controller.closeScreen()
                    }

                    // This still runs after closeScreen, so the state becomes null and the
                    // controller stops loading.
                    reduce { state -> state.copy(photoFilePath = currentPhotoPath) }
                }
        }
    }

    fun deleteButtonClicked() {
        scope.launch {
            onboardingFlow.alternativeIdPhotoRemoved(photoFilePath)
        }
    }

    data class State(val photoFilePath: String?)
}
