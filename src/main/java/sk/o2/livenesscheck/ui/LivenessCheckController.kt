/*
 * Shows the face library's liveness check fragment inside a Conductor controller. onCreateView
 * turns the corners, transition and duration arguments into liveness check arguments and attaches
 * the fragment under the tag "livenessCheckFragment". If building those arguments fails, it
 * reports a camera failure through the liveness flow instead. Back presses go to the fragment's
 * view model.
 */
package sk.o2.livenesscheck.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.bluelinelabs.conductor.Controller
import com.bribetra.android.dot.face.dto.LivenessCheckArguments
import com.bribetra.android.dot.face.livenesscheck.model.SegmentConfiguration
import sk.o2.analytics.Analytics
import sk.o2.base.di.Components
import sk.o2.base.util.ext.ReusableMainScope
import sk.o2.conductor.util.requireActivity
import sk.o2.livenesscheck.ui.di.LivenessCheckParentComponent
import sk.o2.logger.LOG
import sk.o2.radost.base.R
import sk.o2.radost.onboarding.Corner

class LivenessCheckController(bundle: Bundle) : Controller(bundle), ProcessingOverlayManager, Analytics.TracksScreenView {

    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup(
        screenName = "Teraz sleduj objekt",
        screenGroup = "order",
    )

    /**
     * Used only for the failure report in onCreateView. It is cancelled in onDestroyView, so a
     * report still pending when the view goes away is dropped.
     */
    private val mainScope = ReusableMainScope()
    /**
     * Set while the view exists so the fragment can show the processing overlay when the check
     * finishes. It is cleared in onDestroyView.
     */
    var processingOverlayView: View? = null

    /**
     * Returns true, consuming the back press, only when the tagged fragment is present and
     * backClicked gives a non-null result. Otherwise the default back handling runs.
     */
    override fun handleBack(): Boolean =
        (
            (activity as FragmentActivity).supportFragmentManager
                .findFragmentByTag("livenessCheckFragment") as? LivenessCheckFragment
            )
            ?.viewModel
            ?.backClicked()
            ?.let { true }
            ?: false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View {
        val view = inflater.inflate(sk.o2.livenesscheck.R.layout.controller_liveness_check, container, false)

        processingOverlayView = view.findViewById(R.id.processingOverlay)

        // Corners are stored as enum ordinals, so [0, 2] maps to Corner.values()[0] and
        // Corner.values()[2]. A missing list or transition throws here, outside the try below.
        val corners = args.getIntegerArrayList("corners")
            ?.map { Corner.values()[it] }
            ?: error("No corners")

        val transition = args.getString("transition") ?: error("No transition")

        // getInt yields 0 when the key is absent.
        val duration = args.getInt("duration")

        val livenessCheckArguments = try {
            createArguments(duration, transition, corners)
        } catch (e: Exception) {
            LOG.e(e)
            null
        }
        if (livenessCheckArguments != null) {
            val fragmentManager = (activity as FragmentActivity).supportFragmentManager
            // A fragment already under the tag is reused and rebound to this controller with fresh
            // arguments. Only a new fragment is added, so recreating the view never stacks two.
            val existingFragment = fragmentManager.findFragmentByTag("livenessCheckFragment") as? LivenessCheckFragment
            (existingFragment ?: LivenessCheckFragment()).let {
                it.controller = this
                it.arguments = Bundle().apply { putSerializable("arguments", livenessCheckArguments) }
                if (existingFragment == null) {
                    fragmentManager
                        .beginTransaction()
                        .add(sk.o2.livenesscheck.R.id.container, it, "livenessCheckFragment")
                        .commit()
                }
            }
            val screenNameAndGroup = getScreenNameAndGroup()
            Analytics.trackScreenView(requireActivity(), screenNameAndGroup.screenName, screenNameAndGroup.screenGroup)
        } else {
            Components.get(LivenessCheckParentComponent::class).livenessCheckComponentFactory
                .create(this).flow.let {
                    mainScope.launch {
                        it.livenessCameraFailed()
                    }
                }
        }
        return view
    }

    /**
     * The fragment belongs to the activity's fragment manager, so without this removal it would
     * outlive the controller.
     */
    override fun onDestroy() {
        (activity as FragmentActivity).supportFragmentManager
            .findFragmentByTag("livenessCheckFragment")
            ?.let { fragment ->
                val fragmentManager = (activity as FragmentActivity).supportFragmentManager
                fragmentManager
                    .beginTransaction()
                    .remove(fragment)
                    .commit()
            }
    }

    override fun onDestroyView(view: View) {
        mainScope.cancel()
        processingOverlayView = null
    }

    companion object {
        /**
         * Builds one segment per corner, each named after the enum constant and given the same
         * duration. Only the exact string FADING selects fading transitions; any other value falls
         * back to MOVING.
         */
        private fun createArguments(duration: Int, transition: String, corners: List<Corner>): LivenessCheckArguments {
            val segments = corners.map {
                SegmentConfiguration(it.name, duration)
            }

            val transitionType =
                if (transition == "FADING") LivenessCheckArguments.TransitionType.FADING else LivenessCheckArguments.TransitionType.MOVING

            return LivenessCheckArguments.Builder()
                .segmentList(segments)
                .minFaceSizeRatio(0.1)
                .maxFaceSizeRatio(0.24)
                .transitionType(transitionType)
                .drawableResId(R.drawable.img_donut_small)
                .build()
        }
    }
}
