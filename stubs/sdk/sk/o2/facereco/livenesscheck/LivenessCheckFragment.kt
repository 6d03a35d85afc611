/*
 * Stand-in for the liveness check view of the face and document capture SDK (no registry serves
 * it), as the app hosts it (LivenessCheckView): the camera area where the user follows an object
 * along the path with the eyes while a frame is taken at each segment. The SDK's engine starts only
 * with a licence (see com.bribetra.iface.IFace, which refuses every licence): while it is not
 * started (DotFace) this view takes no frame. With the engine started and the camera allowed, it
 * runs the path it is given (each segment for the path's segment duration) and at the end of each
 * segment takes one frame from the stand-in camera (device.Camera: a solid grey 480 x 640 frame; it
 * tracks no eyes, so the path never fails); once the path has run it hands the frames over as JPEG
 * images, on the main looper, while the view is in front. A missing camera permission is reported, to
 * the host once it listens.
 */
package sk.o2.facereco.livenesscheck

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bribetra.android.dot.face.DotFace
import com.bribetra.dot.image.BitmapFactory
import device.Camera
import sk.o2.facereco.ImageBytes
import sk.o2.facereco.toImageBytes
import sk.o2.serialization.lazyJson

class LivenessCheckFragment : Fragment() {
    var onSegmentImagesGeneration: (List<ImageBytes>) -> Unit = {}
    var onSegmentImagesGenerationFail: () -> Unit = {}
    var onNoCameraPermission: () -> Unit = {}
        set(value) {
            field = value
            listening = true
            reportNoCameraPermission()
        }

    /** Whether the host set its listener, which it does only once this view is added. */
    private var listening = false

    /** A missing permission found and not reported yet. */
    private var noCameraPermissionPending = false

    private val handler = Handler(Looper.getMainLooper())

    /** The segments of the running path, or null before it starts. */
    private var segmentCount: Int? = null

    /** The frames taken along the path and not handed over yet. */
    private val segmentImages = mutableListOf<ImageBytes>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { setBackgroundColor(Color.BLACK) }

    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            noCameraPermissionPending = true
            reportNoCameraPermission()
        } else if (segmentCount == null && DotFace.getInstance().isInitialized) {
            val path = lazyJson.value.decodeFromString(
                LivenessCheckPath.serializer(),
                requireArguments().getString("args.o2_liveness_check_path")!!,
            )
            segmentCount = path.segments.size
            for (segment in 1..path.segments.size) {
                handler.postDelayed(::takeFrame, segment * path.segmentDuration.toLong())
            }
        }
        handOver()
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun reportNoCameraPermission() {
        if (listening && noCameraPermissionPending) {
            noCameraPermissionPending = false
            onNoCameraPermission()
        }
    }

    private fun takeFrame() {
        segmentImages += BitmapFactory.create(Camera.frame(480, 640)).toImageBytes(1.0, IMAGE_SIZE_LIMIT)
        handOver()
    }

    private fun handOver() {
        if (isResumed && segmentImages.isNotEmpty() && segmentImages.size == segmentCount) {
            val images = segmentImages.toList()
            segmentImages.clear()
            onSegmentImagesGeneration(images)
        }
    }

    private companion object {
        const val IMAGE_SIZE_LIMIT = 1_000_000
    }
}
