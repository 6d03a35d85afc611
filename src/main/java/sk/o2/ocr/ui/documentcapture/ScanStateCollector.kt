package sk.o2.ocr.ui.documentcapture

import kotlinx.coroutines.flow.FlowCollector

internal class ScanStateCollector(
    private val viewModel: DocumentCaptureViewModel,
) : FlowCollector<ScanState> {
    override suspend fun emit(value: ScanState) {
        // Logs ScanState through its string form and is skipped when userAction is null.
        viewModel.userAction?.addInfo("resolved_scan_state=$value")
    }
}
