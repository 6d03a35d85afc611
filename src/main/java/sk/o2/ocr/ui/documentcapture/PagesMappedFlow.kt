/*
 * Turns the view model state flow into a flow of the current page. It emits currentPage for every
 * state, with no filtering.
 */
package sk.o2.ocr.ui.documentcapture

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import sk.o2.ocr.data.model.processdocument.DocumentPage

class PagesMappedFlow(
    private val source: Flow<DocumentCaptureViewModel.State>,
) : Flow<DocumentPage> {
    override suspend fun collect(collector: FlowCollector<DocumentPage>) {
        source.collect(object : FlowCollector<DocumentCaptureViewModel.State> {
            override suspend fun emit(value: DocumentCaptureViewModel.State) {
                // Repeated pages pass through here, and PagesSetupLambda removes them with
                // distinctUntilChanged.
                collector.emit(value.currentPage)
            }
        })
    }
}
