/*
 * Calls the view model's onPageChanged whenever the current page changes, including for the first
 * state, and skips states that keep the same page.
 */
package sk.o2.ocr.ui.documentcapture

import kotlinx.coroutines.flow.distinctUntilChanged

internal class PagesSetupLambda(
    private val viewModel: DocumentCaptureViewModel,
) {
    suspend operator fun invoke() {
        PagesMappedFlow(viewModel.state).distinctUntilChanged().collect { page ->
            viewModel.onPageChanged(page)
        }
    }
}
