/*
 * Logs each scan state taken from the view model through ScanStateCollector, and skips consecutive
 * equal values.
 */
package sk.o2.ocr.ui.documentcapture

import kotlinx.coroutines.flow.distinctUntilChanged

internal class ScanStateLambda(
    private val viewModel: DocumentCaptureViewModel,
) {
    suspend operator fun invoke() {
        ScanStateMappedFlow(viewModel.state).distinctUntilChanged().collect(ScanStateCollector(viewModel))
    }
}
