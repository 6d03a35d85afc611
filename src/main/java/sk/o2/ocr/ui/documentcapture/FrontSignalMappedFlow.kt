/*
 * Presents the view model state flow as a flow of front-page signals. Collecting it collects the
 * source and routes each state through FrontSignalMapCollector.
 */
package sk.o2.ocr.ui.documentcapture

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import sk.o2.base.Signal
import sk.o2.ocr.data.model.processdocument.ProcessedDocument

class FrontSignalMappedFlow(
    private val source: Flow<DocumentCaptureViewModel.State>,
) : Flow<Signal<ProcessedDocument>> {
    override suspend fun collect(collector: FlowCollector<Signal<ProcessedDocument>>) {
        source.collect(FrontSignalMapCollector(collector))
    }
}
