/*
 * Exit action shared by the toolbar and the body; it only calls registerExitListener on the view
 * model's controller.
 */
package sk.o2.radost.onboarding.facereco.documentcapture

import sk.o2.facereco.documentcapture.DocumentCaptureViewModel

internal class ExitHandler(private val viewModel: DocumentCaptureViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.controller.registerExitListener()
    }
}
