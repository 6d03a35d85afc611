/*
 * Records each emitted document page as a current_page event on the view model's user action, and
 * skips it when userAction is null.
 */
package sk.o2.ocr.ui.documentcapture

import kotlinx.coroutines.flow.FlowCollector
import sk.o2.ocr.data.model.processdocument.DocumentPage

private class CurrentPageLogger(private val viewModel: DocumentCaptureViewModel) : FlowCollector<DocumentPage> {
  override suspend fun emit(value: DocumentPage) {
    viewModel.userAction?.addEvent("current_page=$value")
  }
}
