/*
 * Writes every upload signal for one page into the view model state. Only that page's entry is
 * replaced, so the other page's signal is kept.
 */
package sk.o2.ocr.ui.documentcapture

import kotlinx.coroutines.flow.FlowCollector
import sk.o2.base.Signal
import sk.o2.ocr.data.model.processdocument.DocumentPage
import sk.o2.ocr.data.model.processdocument.ProcessedDocument

internal class ProcessTakenPictureCollector(
    private val viewModel: DocumentCaptureViewModel,
    private val page: DocumentPage
) : FlowCollector<Signal<ProcessedDocument>> {
    override suspend fun emit(value: Signal<ProcessedDocument>) {
        viewModel.setState {
            copy(pages = pages.toMutableMap().also { it[page] = value }.toMap())
        }
    }
}
