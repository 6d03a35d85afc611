package sk.o2.radost.onboarding.alternativeflow.photo

import kotlinx.coroutines.launch

/**
 * Submit action. With no photos it opens the camera instead of uploading.
 */
internal class SubmitPhotosReference(private val viewModel: PhotosViewModel) : () -> Unit {

    fun submitPhotos() {
        if (viewModel.state.value.resizedPhotoPaths.isNullOrEmpty()) {
            // We need at least one picture to submit photos
            viewModel.startCamera()
            return
        }
        val localState = viewModel.state.value
        // Repeat taps are ignored while an upload is running.
        if (localState.isProcessing) return

        val resizedPhotoPaths = localState.resizedPhotoPaths
        if (resizedPhotoPaths.isNullOrEmpty()) return
        // Missing onboarding data makes the submit return without doing anything.
        if (localState.transactionId == null || localState.customerInformation == null || localState.customerAddress == null) return

        // The upload result is handed to the onboarding flow.
        viewModel.uploadPictures()
    }

    override fun invoke() {
        submitPhotos()
    }
}
