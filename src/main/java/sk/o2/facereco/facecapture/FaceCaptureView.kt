package sk.o2.facereco.facecapture

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import com.bribetra.dot.face.autocapture.FaceAutoCaptureFragment
import com.bribetra.dot.face.autocapture.FaceAutoCaptureResult

/**
 * Hosts the SDK's face auto capture in Compose: [onFaceDetected] gets the picture it took,
 * [onCaptureFailed] is called when the camera may not be used. The listener is set again on every
 * update, so the fragment calls the current lambdas.
 */
@Composable
fun FaceCaptureView(
    modifier: Modifier,
    onFaceDetected: (FaceAutoCaptureResult) -> Unit,
    onCaptureFailed: () -> Unit,
) {
    AndroidFragment<FaceAutoCaptureFragment>(
        modifier = modifier,
        onUpdate = {
            it.setListener(object : FaceAutoCaptureFragment.Listener {
                override fun onCaptured(result: FaceAutoCaptureResult) = onFaceDetected(result)

                override fun onNoCameraPermission() = onCaptureFailed()
            })
        },
    )
}
