/*
 * Forwards only the scanState field of each view model state to the wrapped collector, without
 * filtering repeats.
 */
package sk.o2.ocr.ui.documentcapture

import kotlinx.coroutines.flow.FlowCollector

internal class ScanStateMapCollector(
    private val collector: FlowCollector<ScanState>,
) : FlowCollector<DocumentCaptureViewModel.State> {
    override suspend fun emit(value: DocumentCaptureViewModel.State) {
        collector.emit(value.scanState)
    }
}
