package sk.o2.facereco.livenesscheck

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import sk.o2.facereco.ImageBytes

/**
 * The camera area of the liveness check. The face SDK's eye-gaze engine, which would move the
 * object along the path and take a frame at each segment, is not part of this build (the SDK stays
 * behind its licence check): the area stays dark, and only a missing camera permission is
 * reported. The frames reach the screen through [onSegmentImagesGeneration] or its dummy capture.
 */
class LivenessCheckFragment : Fragment() {
    var onSegmentImagesGeneration: (List<ImageBytes>) -> Unit = {}
    var onSegmentImagesGenerationFail: () -> Unit = {}
    var onNoCameraPermission: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { setBackgroundColor(Color.BLACK) }

    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            onNoCameraPermission()
        }
    }
}
