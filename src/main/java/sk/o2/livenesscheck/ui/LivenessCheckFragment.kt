/*
 * Subclasses the face library's liveness fragment and routes its callbacks into
 * LivenessCheckViewModel. The controller field must be set before onActivityCreated, which builds
 * the component from it and sets up the view model. Camera problems, completion and terminal
 * failures are forwarded to the view model, while a lost face or missing eyes restarts the check.
 */
package sk.o2.livenesscheck.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.bribetra.android.dot.face.livenesscheck.controller.FaceLivenessState
import com.bribetra.android.dot.face.livenesscheck.liveness.SegmentPhoto
import sk.o2.base.di.Components
import sk.o2.livenesscheck.ui.di.LivenessCheckParentComponent
import sk.o2.radost.base.R

class LivenessCheckFragment : com.bribetra.android.dot.face.fragment.LivenessCheckFragment() {
    lateinit var viewModel: LivenessCheckViewModel
    /**
     * Assigned by LivenessCheckController before the fragment is added or reused. It is read in
     * onActivityCreated and when the check completes.
     */
    lateinit var controller: LivenessCheckController

    private fun handleCameraFailure() {
        // Camera callbacks may arrive before the view model is set up
        if (::viewModel.isInitialized) {
            viewModel.cameraFailed()
        }
    }

    override fun onNoFrontCamera() {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val component = Components.get(LivenessCheckParentComponent::class).livenessCheckComponentFactory.create(controller)
        viewModel = component.viewModel
        viewModel.setup()
    }

    override fun onCameraAccessFailed() {
        handleCameraFailure()
    }

    override fun onCameraInitFailed() {
        handleCameraFailure()
    }

    override fun onCameraReady() {
        startLivenessCheck()
    }

    /**
     * Shows the controller's overlay first, then submits the key frames only if the view model
     * state holds a transaction id. With no transaction id, no call is made.
     */
    override fun onLivenessCheckDone(mostFramedPercentage: Float, keyFrames: List<SegmentPhoto>) {
        controller.processingOverlayView?.isVisible = true
        viewModel.state.value.transactionId?.let {
            viewModel.livenessCheckDone(it, keyFrames)
        }
    }

    override fun onLivenessCheckFailedEyesNotDetected() {
        // Missing eyes are retried by resetting the transition view and starting again, the same
        // as a lost face below, rather than being reported as a failure.
        restartTransitionView()
        startLivenessCheck()
    }

    override fun onLivenessCheckFailedFaceTrackingFailed() {
        viewModel.livenessCheckFailed()
    }

    override fun onLivenessCheckFailedNoMoreSegments() {
        viewModel.livenessCheckFailed()
    }

    override fun onLivenessStateChange(state: FaceLivenessState) {
        if (state == FaceLivenessState.LOST) {
            restartTransitionView()
            startLivenessCheck()
        }
    }

    override fun onNoCameraPermission() {
        handleCameraFailure()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restyles the library's instruction text.
        view
            .findViewById<TextView>(com.bribetra.android.dot.face.R.id.instruction)
            .setTextAppearance(R.style.TextAppearance_Title4)
    }
}
