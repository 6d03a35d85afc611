package sk.o2.ocr.ui.documentcapture

import kotlinx.coroutines.flow.distinctUntilChanged

// Reacts to each change of the scan state.
internal suspend fun DocumentCaptureViewModel.collectScanStateSetup8() = ScanStateMapFlow(state)
    .distinctUntilChanged()
    .collect(ScanStateCollector(this))
