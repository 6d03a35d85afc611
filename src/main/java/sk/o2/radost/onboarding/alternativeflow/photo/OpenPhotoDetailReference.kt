/*
 * Opens the detail screen for a tapped thumbnail by passing its resized path under a bundle key; a
 * missing list or out-of-range index does nothing.
 */
package sk.o2.radost.onboarding.alternativeflow.photo

import android.os.Bundle

import sk.o2.radost.base.ui.fadeTransaction

internal class OpenPhotoDetailReference(private val viewModel: PhotosViewModel) : (Int) -> Unit {

    override fun invoke(index: Int) {
        val resizedPhotoPath = viewModel.state.value.resizedPhotoPaths?.getOrNull(index) ?: return
        viewModel.controller.router.pushController(
            fadeTransaction(PhotoDetailController(Bundle().apply { putString("key.photo_file_path", resizedPhotoPath) })),
        )
    }
}
