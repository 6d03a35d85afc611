/*
 * Subclass of the vendor face capture fragment that passes its capture callbacks to the app's view
 * model. The owning controller must be assigned before onActivityCreated, which creates the
 * component from it and then obtains and sets up the view model. On success it shows the
 * controller's processing overlay and passes on the detected face together with state values.
 * Camera failures are reported and forwarded, and onDestroy clears the view model.
 */
package sk.o2.facecapture.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.bribetra.android.dot.face.dto.Photo
import com.bribetra.android.dot.face.facecapture.steps.CaptureStepId
import com.bribetra.android.dot.face.facemodel.DetectedFace
import sk.o2.base.di.Components
import sk.o2.facecapture.ui.di.FaceCaptureParentComponent
import sk.o2.radost.base.R

internal class FaceCaptureFragment : com.bribetra.android.dot.face.fragment.FaceCaptureFragment() {
    /**
     * Assigned by FaceCaptureController before the fragment is committed; also used to reach the
     * controller's processing overlay.
     */
    lateinit var controller: FaceCaptureController

    lateinit var viewModel: FaceCaptureViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(com.bribetra.android.dot.face.R.id.instruction_text)
            .setTextAppearance(R.style.TextAppearance_Title4)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val faceCaptureComponentFactory = Components.get(FaceCaptureParentComponent::class)
            .faceCaptureComponentFactory
            .create(controller)

        viewModel = faceCaptureComponentFactory.viewModel

        viewModel.setup()
    }

    /**
     * Intermediate capture steps are ignored.
     */
    override fun onCaptureStateChange(step: CaptureStepId, photo: Photo) {}

    override fun onCaptureSuccess(detectedFace: DetectedFace) {
        controller.processingOverlayView?.visibility = View.VISIBLE
        // checkNotNull throws IllegalStateException if the state has no config or transaction id
        // when a face is captured.
        viewModel.captureSuccess(
            detectedFace = detectedFace,
            config = checkNotNull(viewModel.state.value.faceRecoConfig),
            transactionId = checkNotNull(viewModel.state.value.transactionId)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.clear()
    }

    override fun onCameraAccessFailed() {
        onCaptureCameraFailed()
    }

    override fun onCameraInitFailed() {
        onCaptureCameraFailed()
    }

    override fun onNoCameraPermission() {
        onCaptureCameraFailed()
    }

    // Camera callbacks may arrive before the view model is set up
    private fun onCaptureCameraFailed() {
        if (!this::viewModel.isInitialized) return
        viewModel.dynatraceUserAction
            ?.report("scan_result", "camera_error")
        viewModel.cameraFailed()
    }

    companion object {
        const val FRAGMENT_TAG = "faceCaptureFragment"
    }
}
