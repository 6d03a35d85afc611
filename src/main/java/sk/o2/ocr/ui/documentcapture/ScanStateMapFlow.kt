/*
 * Each collect re-collects the source state flow, passing its values through a
 * ScanStateMapCollector wrapped around the caller's collector.
 */
package sk.o2.ocr.ui.documentcapture

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ScanStateMapFlow(
    private val source: Flow<DocumentCaptureViewModel.State>,
) : Flow<ScanState> {

    override suspend fun collect(collector: FlowCollector<ScanState>) {
        source.collect(ScanStateMapCollector(collector))
    }
}
