/*
 * Shows a single photo from the alternative ID flow, with a delete action in the toolbar.
 * createViewModel reads the photo path from the arguments and builds the view model around the
 * onboarding flow. onViewAttached then collects the view model's state and loads the file into the
 * photo view through Coil whenever a non-null path arrives. The delete button is forwarded to the
 * view model, and closeScreen pops this controller, both from the back arrow and when the view
 * model sees the photo leave the flow.
 */
package sk.o2.radost.onboarding.alternativeflow.photo

import android.app.Activity
import android.os.Bundle
import android.view.View
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.target.ImageViewTarget
import java.io.File
import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.base.android.ReusableMainScope
import sk.o2.conductor.BaseController
import sk.o2.radost.onboarding.alternativeflow.photo.di.PhotoDetailControllerGraph
import sk.o2.radost.R
import sk.o2.text.Texts

class PhotoDetailController(bundle: Bundle) :
    BaseController<PhotoDetailControllerGraph, PhotoDetailViewModel, PhotoDetailViewBinding>(bundle),
    PhotoDetailNavigator, Analytics.TracksScreenView {

    @Suppress("unused")
    companion object

    fun closeScreen() {
        router.popController(this)
    }

    override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup =
        Analytics.ScreenNameAndGroup("Detail fotky", "order")

    override fun createBinding(view: View): PhotoDetailViewBinding =
        PhotoDetailViewBinding(view)

    override fun createViewModel(graph: PhotoDetailControllerGraph): PhotoDetailViewModel {
        // The path comes under "key.photo_file_path" in the controller arguments; without it the
        // screen has nothing to show, so creation fails with an IllegalStateException.
        val photoFilePath = args.getString("key.photo_file_path")
            ?: error("No photo file path provided.")

        return with(graph.photoDetailViewModelFactory) {
            // State starts with a null path, so nothing loads until the view model confirms the
            // path is still listed in the flow.
            PhotoDetailViewModel(
                initialState = PhotoDetailViewModel.State(null),
                dispatcherProvider = dispatcherProvider,
                controller = this@PhotoDetailController,
                photoFilePath = photoFilePath,
                onboardingFlow = onboardingFlowFactory.createOnboardingFlow(this@PhotoDetailController),
            )
        }
    }

    override fun onViewAttached(
        activity: Activity,
        viewBinding: PhotoDetailViewBinding,
        viewModel: PhotoDetailViewModel,
        scope: ReusableMainScope,
    ) {
        // Each emitted state with a path enqueues a new Coil request into the same view; a null
        // path loads nothing and leaves the last image in place.
        scope.launch {
            viewModel.state.collect { state ->
                val photoFilePathFinal = state.photoFilePath
                if (photoFilePathFinal != null) {
                    val photoView = viewBinding.photoView
                    val imageLoader = SingletonImageLoader.get(photoView.context)
                    val request = ImageRequest.Builder(photoView.context)
                        .data(File(photoFilePathFinal))
                        .target(ImageViewTarget(photoView))
                        .build()
                    imageLoader.enqueue(request)
                }
            }
        }
    }

    override fun setupViewModel(
        activity: Activity,
        viewBinding: PhotoDetailViewBinding,
        viewModel: PhotoDetailViewModel,
        savedViewState: Bundle?,
    ) {
        viewBinding.toolbar.localizedTitle = R.string.photo_detail_screen_title
        // The back arrow only pops the screen; the photo stays in the flow.
        viewBinding.toolbar.setNavigationOnClickListener { closeScreen() }
        val contentDescription = Texts.getText(R.string.photo_detail_screen_delete_photo_a11y)
        val actionButton = viewBinding.toolbar.actionButton
        actionButton.setImageResource(R.drawable.ic_delete_outline_24)
        actionButton.contentDescription = contentDescription
        actionButton.visibility = View.VISIBLE
        // The screen does not close here; it closes once the flow's state no longer lists the
        // path.
        actionButton.setOnClickListener { viewModel.deleteButtonClicked() }
    }

    override val layoutId: Int
        get() = R.layout.photo_detail_screen

    override val parentGraphClass
        get() = PhotoDetailControllerGraph::class
}
