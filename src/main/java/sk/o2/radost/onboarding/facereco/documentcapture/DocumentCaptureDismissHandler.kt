/*
 * Always replaces the whole state with capturing the back side, whatever state is current.
 */
package sk.o2.radost.onboarding.facereco.documentcapture

import sk.o2.facereco.documentcapture.DocumentSide
import sk.o2.facereco.documentcapture.DocumentCaptureViewModel

internal class DocumentCaptureDismissHandler(private val viewModel: DocumentCaptureViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.dispatch { DocumentCaptureViewModel.State.Capturing(DocumentSide.BACK) }
    }
}
