/*
 * Finds the photo screen's views and forwards every tap to a ClickListener, which also hands back
 * the owning PhotosController. The two buttons add the first or second photo and the two images
 * open them. The toolbar's back action checks the controller's view model on each press and pops
 * the controller only when it is idle. loadPhoto is a standalone helper that loads a local image
 * file into an ImageView asynchronously, with rounded corners.
 */
package sk.o2.radost.onboarding.alternativeflow.photo

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation

import java.io.File

import sk.o2.base.ui.ViewBinding
import sk.o2.radost.base.ui.curvedviews.CurvedCenterProgressToolbar

class PhotosViewBinding(
    view: View,
    val controllerRef: ClickListener,
) : ViewBinding {

    val container: ViewGroup = view.findViewById(R.id.contentView)
    private val toolbar = view.findViewById<CurvedCenterProgressToolbar>(R.id.toolbar)
    val titleText: TextView = view.findViewById(R.id.title)
    val subtitleText: TextView = view.findViewById(R.id.subtitle)
    val hintText: TextView = view.findViewById(R.id.hint)
    val firstImage: ImageView = view.findViewById(R.id.first_image)
    val secondImage: ImageView = view.findViewById(R.id.second_image)
    val primaryButton: Button = view.findViewById(R.id.primary_button)
    val secondaryButton: Button = view.findViewById(R.id.secondary_button)

    /**
     * Each listener only calls through controllerRef, so the binding keeps no state between
     * clicks.
     */
    init {
        primaryButton.setOnClickListener { controllerRef.onAddFirstPhotoClick() }
        secondaryButton.setOnClickListener { controllerRef.onAddSecondPhotoClick() }
        firstImage.setOnClickListener { controllerRef.onFirstPhotoClick() }
        secondImage.setOnClickListener { controllerRef.onSecondPhotoClick() }
        toolbar.setOnBackBehavior {
            // The controller is fetched through the listener on each press rather than captured
            // when the binding is built.
            val controller = controllerRef.controller
            // State is read when back is pressed, not when the binding is built, so it reflects
            // the latest processing flag.
            val state = controller.viewModel.state.value
            // Back navigation is ignored while the screen is busy
            if (!state.isProcessing) {
                // The controller asks its own router to pop it, which closes this screen.
                controller.router.popController(controller)
            }
        }
    }

    interface ClickListener {
        /**
         * Exposed so the back handler can reach the view model state and the router.
         */
        val controller: PhotosController
        fun onAddFirstPhotoClick()
        fun onAddSecondPhotoClick()
        fun onFirstPhotoClick()
        fun onSecondPhotoClick()
    }

    companion object {
        fun loadPhoto(view: ImageView, uri: String) {
            val file = File(uri)
            val loader = Coil.imageLoader(view.context)
            val builder = ImageRequest.Builder(view.context)
                .data(file)
                .target(view)
            // The corner radius comes from a dimension resource in pixels and is converted to
            // Float for the transformation.
            builder.transformations(
                RoundedCornersTransformation(
                    radius = view.context.resources.getDimensionPixelSize(R.dimen.size_corner_photo).toFloat(),
                )
            )
            // enqueue returns at once, and the image is set on the view only when the request
            // completes.
            loader.enqueue(builder.build())
        }
    }

}
