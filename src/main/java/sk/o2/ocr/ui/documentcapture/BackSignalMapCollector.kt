/*
 * Sits between the state flow and a signal collector. For every state it forwards only the BACK
 * entry of the pages map.
 */
package sk.o2.ocr.ui.documentcapture

import kotlinx.coroutines.flow.FlowCollector
import sk.o2.base.Signal
import sk.o2.base.Uninitialized
import sk.o2.ocr.data.model.processdocument.DocumentPage
import sk.o2.ocr.data.model.processdocument.ProcessedDocument

internal class BackSignalMapCollector(
    private val collector: FlowCollector<Signal<ProcessedDocument>>,
) : FlowCollector<DocumentCaptureViewModel.State> {
    /**
     * Emits once for every state, even when the back page is unchanged, so repeats must be removed
     * downstream.
     */
    override suspend fun emit(value: DocumentCaptureViewModel.State) {
        // A page without a signal yet is reported as Uninitialized
        collector.emit(value.pages[DocumentPage.BACK] ?: Uninitialized)
    }
}
