package sk.o2.radost.onboarding.alternativeflow.photo

import kotlinx.coroutines.launch

/**
 * Submit action. With no photos it opens the camera instead of uploading.
 */
internal class SubmitPhotosReference(private val viewModel: PhotosViewModel) : () -> Unit {

    fun submitPhotos() {
        if (viewModel.stateFlow.value.resizedPhotoPaths.isNullOrEmpty()) {
            // We need at least one picture to submit photos
            viewModel.startCamera()
            return
        }
        val localState = viewModel.stateFlow.value
        // Repeat taps are ignored while an upload is running.
        if (localState.isProcessing) return

        val resizedPhotoPaths = localState.resizedPhotoPaths
        if (resizedPhotoPaths.isNullOrEmpty()) return
        // Missing onboarding data makes the submit return without doing anything.
        val transactionId = localState.transactionId ?: return
        val customerInformation = localState.customerInformation ?: return
        val customerAddress = localState.customerAddress ?: return

        // Launched on the view model's scope. The upload result is handed to the onboarding state
        // machine.
        viewModel.scope.launch {
            uploadPictures(
                faceRecoManager = viewModel.faceRecoManager,
                transactionId = transactionId,
                photoPaths = resizedPhotoPaths,
                customerInformation = customerInformation,
                customerAddress = customerAddress,
            ).toContinueOnboardingState(viewModel.onboardingStateMachine)
        }
    }

    override fun invoke() {
        submitPhotos()
    }
}
