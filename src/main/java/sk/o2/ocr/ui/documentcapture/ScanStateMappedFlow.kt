/*
 * Presents the view model state flow as a flow of scan states. Collecting it maps each state
 * through ScanStateMapCollector.
 */
package sk.o2.ocr.ui.documentcapture

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScanStateMappedFlow(
    private val source: Flow<DocumentCaptureViewModel.State>,
) : Flow<ScanState> {
    override suspend fun collect(collector: FlowCollector<ScanState>) {
        source.collect(ScanStateMapCollector(collector))
    }
}
