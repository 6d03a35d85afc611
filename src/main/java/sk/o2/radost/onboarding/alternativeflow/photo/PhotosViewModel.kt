/*
 * Runs the photo step of the alternative onboarding path: it captures ID photos with the camera,
 * resizes them and uploads them with the customer data. setup mirrors the onboarding flow's state
 * into State. startCamera sends a capture intent that writes into a temporary file.
 * handlePhotoTaken resizes a photo and adds its path to the flow, and the setup collector then
 * copies that path back into State. uploadPictures sends whatever State holds at that moment.
 * isProcessing is shared by the resize and upload calls and blocks camera launches while either is
 * running.
 */
package sk.o2.radost.onboarding.alternativeflow.photo

import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.MediaStore
import android.widget.Toast
import androidx.core.content.FileProvider
import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.base.Fail
import sk.o2.base.Ok
import sk.o2.base.Success
import sk.o2.base.ext.resultOf
import sk.o2.base.ext.signalOf
import kotlinx.coroutines.flow.filterNotNull
import sk.o2.radost.base.ui.DefaultErrorDialogController
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.intent.ControllerIntentHelper
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.alternativeflow.data.AlternativeFlowRepository
import sk.o2.systempermissions.SystemPermission
import sk.o2.systempermissions.requester.ControllerSystemPermissionRequester
import sk.o2.systempermissions.requester.ensurePermission

internal class PhotosViewModel(
    initialState: State,
    dispatcherProvider: DispatcherProviderImpl,
    val controller: PhotosController,
    private val onboardingFlow: OnboardingFlow,
    private val repository: AlternativeFlowRepository,
    private val permissionRequester: ControllerSystemPermissionRequester,
    private val intentHelper: ControllerIntentHelper,
    private val analytics: Analytics
) : BaseViewModel<PhotosViewModel.State>(initialState, dispatcherProvider) {

    /**
     * Collects every non-null onboarding state for the lifetime of scope and overwrites the four
     * mirrored fields each time. isProcessing and tempPhotoFileName are left alone, so a
     * re-emission never resets an operation that is running.
     */
    override fun setup() {
        scope.launch {
            onboardingFlow.state.filterNotNull().collect { onboardingState ->
                reduce {
                    it.copy(
                        transactionId = onboardingState.faceRecoState?.tid?.value,
                        resizedPhotoPaths = onboardingState.alternativeIdImagePaths,
                        customerInformation = onboardingState.alternativeCustomerInformation,
                        customerAddress = onboardingState.alternativeCustomerAddress
                    )
                }
            }
        }
    }

    fun handlePhotoTaken(photoPath: String) {
        scope.launch {
            // The resized path is not written into State here; it reaches resizedPhotoPaths only
            // when the flow emits again after alternativeIdPhotoAdded.
            signalOf { repository.resizePhoto(photoPath) }.collect { signal ->
                reduce { it.copy(isProcessing = signal !is Success<*> && signal !is Fail) }

                if (signal is Success<String?>) {
                    // A successful resize that yields a null path adds nothing to the flow.
                    signal.value?.let { path ->
                        onboardingFlow.alternativeIdPhotoAdded(path)
                    }
                }
            }
        }
    }

    fun uploadPictures() {
        // The state is read once, before launching, so the upload uses this snapshot even if State
        // changes while it runs. If any of the three required values is null, the method returns
        // silently.
        val currentState = state.value
        val transactionId = currentState.transactionId ?: return
        val customerInformation = currentState.customerInformation ?: return
        val customerAddress = currentState.customerAddress ?: return
        scope.launch {
            signalOf {
                repository.sendCustomerData(
                    transactionId,
                    customerInformation,
                    customerAddress,
                    currentState.resizedPhotoPaths.orEmpty()
                )
            }.collect { signal ->
                reduce { it.copy(isProcessing = signal !is Success<*> && signal !is Fail) }

                // On success the finish event is tracked and the flow advances; on Fail an error
                // dialog tagged "network_error" is pushed with the failure's throwable.
                if (signal is Success<*>) {
                    analytics.trackEvent("transaction_finished_on_delivery") {}
                    onboardingFlow.alternativeCustomerInfoAndIdPhotosSent()
                } else if (signal is Fail) {
                    val throwable = signal.throwable
                    controller.router.pushDialogOnce("network_error") {
                        DefaultErrorDialogController(throwable)
                    }
                }
            }
        }
    }

    fun startCamera() {
        val currentState = state.value
        // No capture is started while an operation runs or once two paths are stored. For example,
        // a list of size 2 returns here, and a null list counts as 0.
        if (currentState.isProcessing || (currentState.resizedPhotoPaths?.size ?: 0) >= 2) return

        val permission = SystemPermission.CAMERA
        // When ensurePermission returns false, nothing further happens in this call.
        if (permissionRequester.ensurePermission(REQUEST_CAMERA, permission)) {
            scope.launch {
                val result = resultOf {
                    repository.getTempPhotoFile()
                }

                if (result is Ok) {
                    // Only the file name is kept, and it is stored before the camera is launched.
                    reduce { it.copy(tempPhotoFileName = result.value.name) }

                    val photoFile = result.value
                    val hostController = intentHelper.controller
                    val activity = hostController.activity
                    if (activity != null) {
                        // The camera app writes the photo into this file through the app's FileProvider
                        val returnUri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", photoFile)
                        val callIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

                        callIntent.putExtra(MediaStore.EXTRA_OUTPUT, returnUri)
                        // The activity is read again after the URI is built; if it is gone, the
                        // intent is silently dropped.
                        val currentActivity = hostController.activity
                        if (currentActivity != null) {
                            try {
                                // The capture result returns to the host controller under
                                // REQUEST_PHOTO. If no app handles image capture, a toast is shown
                                // instead.
                                hostController.startActivityForResult(callIntent, REQUEST_PHOTO)
                            } catch (e: ActivityNotFoundException) {
                                Toast.makeText(currentActivity, "No app found to handle this action", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
        }
    }

    data class State(
        val transactionId: String? = null,
        val isProcessing: Boolean = false,
        val resizedPhotoPaths: List<String>? = null,
        val tempPhotoFileName: String? = null,
        val customerInformation: OnboardingFlow.State.AlternativeCustomerInformation? = null,
        val customerAddress: OnboardingFlow.State.AlternativeCustomerAddress? = null
    )

    /**
     * The two request codes let results be told apart: REQUEST_CAMERA marks the permission request
     * and REQUEST_PHOTO marks the capture result.
     */
    companion object {
        const val REQUEST_CAMERA = 123
        const val REQUEST_PHOTO = 234
    }
}
