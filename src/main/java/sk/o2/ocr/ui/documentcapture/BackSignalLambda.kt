/*
 * Watches the view model state and keeps only the back-page signal. It drops consecutive equal
 * values, so only changes get logged.
 */
package sk.o2.ocr.ui.documentcapture

import kotlinx.coroutines.flow.distinctUntilChanged

internal class BackSignalLambda(
    private val viewModel: DocumentCaptureViewModel,
) {
    suspend operator fun invoke() {
        BackSignalMappedFlow(viewModel.state).distinctUntilChanged().collect(BackSignalCollector(viewModel))
    }
}
