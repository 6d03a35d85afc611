/*
 * Used as the body's hint-dismiss callback; it only calls the view model's reset.
 */
package sk.o2.radost.onboarding.facereco.documentcapture

import sk.o2.facereco.documentcapture.DocumentCaptureViewModel

internal class ResetCaptureHandler(private val viewModel: DocumentCaptureViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.reset()
    }
}
