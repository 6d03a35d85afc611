package sk.o2.ocr.ui.documentcapture

import kotlinx.coroutines.flow.FlowCollector

internal class ScanStateMapCollector(
    private val downstream: FlowCollector<ScanState>,
) : FlowCollector<DocumentCaptureViewModel.State> {

    /**
     * Hands on only scanState and suspends until downstream finishes before source continues.
     */
    override suspend fun emit(value: DocumentCaptureViewModel.State) {
        downstream.emit(value.scanState)
    }
}
