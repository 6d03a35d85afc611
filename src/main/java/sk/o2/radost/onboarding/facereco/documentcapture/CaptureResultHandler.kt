/*
 * Forwards each auto-capture result unchanged to the view model's onCaptureResult, so the screen
 * can pass it as a plain function.
 */
package sk.o2.radost.onboarding.facereco.documentcapture

import com.bribetra.dot.document.autocapture.DocumentAutoCaptureResult
import sk.o2.facereco.documentcapture.DocumentCaptureViewModel

internal class CaptureResultHandler(private val viewModel: DocumentCaptureViewModel) :
    (DocumentAutoCaptureResult) -> Unit {
    override fun invoke(result: DocumentAutoCaptureResult) {
        viewModel.onCaptureResult(result)
    }
}
