/*
 * Adapts a page collector so it can collect view model states, passing on each state's
 * currentPage.
 */
package sk.o2.ocr.ui.documentcapture

import kotlinx.coroutines.flow.FlowCollector
import sk.o2.ocr.data.model.processdocument.DocumentPage

private class CurrentPageMapCollector(private val collector: FlowCollector<DocumentPage>) : FlowCollector<DocumentCaptureViewModel.State> {
  override suspend fun emit(value: DocumentCaptureViewModel.State) {
    // Repeated states pass the same page on again, because no deduplication happens here.
    collector.emit(value.currentPage)
  }
}
