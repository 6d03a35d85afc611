/*
 * Watches the view model state and keeps only the front-page signal. It drops consecutive equal
 * values, so only changes get logged.
 */
package sk.o2.ocr.ui.documentcapture

import kotlinx.coroutines.flow.distinctUntilChanged

internal class FrontSignalLambda(
    private val viewModel: DocumentCaptureViewModel,
) {
    suspend operator fun invoke() {
        FrontSignalMappedFlow(viewModel.state).distinctUntilChanged().collect(FrontSignalCollector(viewModel))
    }
}
