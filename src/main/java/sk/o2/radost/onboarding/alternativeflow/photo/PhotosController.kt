/*
 * Hosts a Compose screen that builds a PhotosViewModel from the graph's factory, renders
 * PhotosScreen from it, and routes Android callbacks back into it. Permission and activity results
 * arrive here and are matched against private request codes. A granted camera permission starts
 * the camera. A captured image is handed to the view model by the temporary file name kept in its
 * state. Back presses are swallowed while that state reports processing.
 */
package sk.o2.radost.onboarding.alternativeflow.photo

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.base.di.Graph
import sk.o2.base.viewmodel.ViewModel
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.intent.ControllerIntentHelper
import sk.o2.radost.base.ui.systempermissions.CameraPermissionsDialogController
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.onboarding.R
import sk.o2.radost.onboarding.alternativeflow.photo.di.PhotosControllerGraph
import sk.o2.systempermissions.requester.ControllerSystemPermissionRequester
import sk.o2.systempermissions.requester.SystemPermissionRequester
import kotlin.reflect.KClass

internal class PhotosController : BaseComposeController<PhotosControllerGraph, PhotosViewModel>(),
    PhotosNavigator,
    Analytics.TracksScreenView {
    /**
     * The view model starts from a default State, and each collaborator is either taken from the
     * graph's factory or bound to this controller, so it navigates, requests permissions and
     * launches intents through this controller.
     */
    override fun createViewModel(graph: PhotosControllerGraph): PhotosViewModel = with(graph.photosViewModelFactory) {
        PhotosViewModel(
            initialState = PhotosViewModel.State(),
            dispatcherProvider = dispatcherProvider,
            controller = this@PhotosController,
            onboardingFlow = onboardingFlowFactory.createOnboardingFlow(this@PhotosController),
            repository = repository,
            permissionRequester = ControllerSystemPermissionRequester(controller = this@PhotosController),
            intentHelper = ControllerIntentHelper(controller = this@PhotosController),
            analytics = analytics
        )
    }

    override val parentGraph: KClass<PhotosControllerGraph>
        get() = PhotosControllerGraph::class

    @Composable
    override fun composeContent(viewModel: PhotosViewModel) {
        viewModel.renderContent()
    }

    @Composable
    fun PhotosViewModel.renderContent() {
        PhotosScreen(model = this)
    }

    // Back navigation is consumed while a photo is being processed.
    override fun handleBack() = viewModel.run {
        when {
            state.value.isProcessing -> true
            else -> super.handleBack()
        }
    }

    /**
     * Runs only for the image-capture request code with RESULT_OK; if no temporary file name is
     * held in state, the result is dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = viewModel.run {
        if (requestCode == REQUEST_CODE_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            state.value.tempPhotoFileName?.let { fileName ->
                handlePhotoTaken(fileName)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        viewModel.run {
            // Any other request code, or a result that allGranted rejects, falls to the else
            // branch and shows the camera-permission dialog under the tag no_camera_permissions.
            if (requestCode == REQUEST_CODE_CAMERA_PERMISSIONS && SystemPermissionRequester.allGranted(grantResults)) {
                startCamera()
            } else {
                controller.router.pushDialogOnce("no_camera_permissions") {
                    CameraPermissionsDialogController()
                }
            }
        }
    }

    private companion object {
        const val REQUEST_CODE_CAMERA_PERMISSIONS = 123
        const val REQUEST_CODE_IMAGE_CAPTURE = 234
    }

    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup("Odfoť doklad!", "order")
}
