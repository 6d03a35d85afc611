/*
 * Records each front-page signal it receives as a back_page_state entry on the view model's
 * current user action, using the signal's describe() text.
 */
package sk.o2.ocr.ui.documentcapture

import kotlinx.coroutines.flow.FlowCollector
import sk.o2.base.Signal
import sk.o2.ocr.data.model.processdocument.ProcessedDocument

internal class BackSignalCollector(
    private val viewModel: DocumentCaptureViewModel,
) : FlowCollector<Signal<ProcessedDocument>> {
    override suspend fun emit(value: Signal<ProcessedDocument>) {
        // Nothing is recorded while userAction is null.
        viewModel.userAction?.addInfo("back_page_state=${value.describe()}")
    }
}
