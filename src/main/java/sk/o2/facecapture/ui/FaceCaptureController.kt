/*
 * Hosts the third-party face capture fragment inside a Conductor controller and connects it to the
 * face capture component. On view creation it builds capture arguments. If that succeeds, it finds
 * or creates the tagged fragment, hands it this controller and the arguments, and tracks the
 * screen view. If building fails, it starts the component's flow instead, in a scope that
 * onDestroyView cancels. The fragment stays in the activity's fragment manager until this
 * controller is destroyed. While the fragment is present, back presses go to its view model.
 */
package sk.o2.facecapture.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.bluelinelabs.conductor.Controller
import com.bribetra.android.dot.face.dto.FaceCaptureArguments
import sk.o2.analytics.Analytics
import sk.o2.base.di.Components
import sk.o2.base.util.ext.ReusableMainScope
import sk.o2.conductor.util.analytics
import sk.o2.facecapture.R
import sk.o2.facecapture.ui.di.FaceCaptureParentComponent
import sk.o2.logger.LOG

internal class FaceCaptureController :
    Controller(null),
    ProcessingOverlayManager,
    Analytics.TracksScreenView {
    /**
     * Scope for starting the flow; it is cancelled in onDestroyView so the launched work does not
     * outlive the view.
     */
    private val mainScope = ReusableMainScope()
    /**
     * Overlay that the fragment shows once a capture succeeds; it is null while no view exists.
     */
    var processingOverlayView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedViewState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.controller_face_capture, container, false)
        processingOverlayView = view.findViewById(sk.o2.radost.base.R.id.processingOverlay)

        // Any exception while building the arguments is logged and becomes null. Null selects the
        // flow branch below instead of showing the capture fragment.
        val faceCaptureArguments = try {
            FaceCaptureArguments.Builder()
                .showCheckAnimation(false)
                .build()
        } catch (e: Exception) {
            LOG.e(e)
            null
        }

        if (faceCaptureArguments != null) {
            val fragmentManager = (activity as FragmentActivity).supportFragmentManager

            // The lookup by tag lets a recreated view reuse the fragment already in the manager
            // instead of adding a second one.
            val existingFragment = fragmentManager
                .findFragmentByTag(FaceCaptureFragment.FRAGMENT_TAG) as? FaceCaptureFragment
            val faceCaptureFragment = existingFragment ?: FaceCaptureFragment()

            // controller required in FaceCaptureFragment.onActivityCreated
            faceCaptureFragment.controller = this
            faceCaptureFragment.arguments = Bundle().apply {
                putSerializable("arguments", faceCaptureArguments)
            }
            // Only a new fragment is committed; an existing one is already attached and just
            // receives the updated controller and arguments.
            if (existingFragment == null) {
                fragmentManager
                    .beginTransaction()
                    .replace(
                        R.id.container,
                        faceCaptureFragment,
                        FaceCaptureFragment.FRAGMENT_TAG
                    )
                    .commit()
            }

            getAnalyticsScreenNameAndGroup()
            analytics.trackScreenView("Nehýb sa!", "order")
        } else {
            val faceCaptureComponentFactory = Components.get(FaceCaptureParentComponent::class)
                .faceCaptureComponentFactory
                .create(this)

            val flow = faceCaptureComponentFactory.flow
            mainScope.launch {
                flow.faceCaptureStarted()
            }
        }

        return view
    }

    override fun onDestroyView(view: View) {
        mainScope.cancel()
        processingOverlayView = null
    }

    /**
     * Removes the tagged fragment so it does not stay in the activity after this controller goes
     * away; does nothing if no fragment is found.
     */
    override fun onDestroy() {
        val fragmentManager = (activity as FragmentActivity).supportFragmentManager
        (fragmentManager.findFragmentByTag(FaceCaptureFragment.FRAGMENT_TAG))?.let {
            fragmentManager
                .beginTransaction()
                .remove(it)
                .commit()
        }
    }

    override fun getAnalyticsScreenNameAndGroup(): Analytics.ScreenNameAndGroup {
        return Analytics.ScreenNameAndGroup("Nehýb sa!", "order")
    }

    /**
     * Returns true, consuming the back press, only while the capture fragment is present;
     * otherwise it returns false and leaves the press to default handling.
     */
    override fun handleBack(): Boolean {
        val fragmentManager = (activity as FragmentActivity).supportFragmentManager
        return when (val fragment = fragmentManager.findFragmentByTag(FaceCaptureFragment.FRAGMENT_TAG)) {
            is FaceCaptureFragment -> {
                val viewModel = fragment.viewModel
                viewModel.dynatraceUserAction
                    ?.report("scan_result", "canceled")
                viewModel.backClicked()
                true
            }
            else -> {
                false
            }
        }
    }
}
