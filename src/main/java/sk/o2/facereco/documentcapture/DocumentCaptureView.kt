package sk.o2.facereco.documentcapture

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import com.bribetra.dot.document.autocapture.DocumentAutoCaptureFragment
import com.bribetra.dot.document.autocapture.DocumentAutoCaptureResult

/**
 * Hosts the SDK's document auto capture in Compose: [onCapture] gets the page it took,
 * [onCaptureError] is called when the camera may not be used. The listener is set again on every
 * update, so the fragment calls the current lambdas.
 */
@Composable
fun DocumentCaptureView(
    modifier: Modifier,
    onCapture: (DocumentAutoCaptureResult) -> Unit,
    onCaptureError: () -> Unit,
) {
    AndroidFragment<DocumentAutoCaptureFragment>(
        modifier = modifier,
        onUpdate = {
            it.setListener(object : DocumentAutoCaptureFragment.Listener {
                override fun onCaptured(result: DocumentAutoCaptureResult) = onCapture(result)

                override fun onNoCameraPermission() = onCaptureError()
            })
        },
    )
}
