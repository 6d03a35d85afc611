/*
 * Feeds the collector each scan state taken from the view model state, skipping consecutive equal
 * values.
 */
package sk.o2.ocr.ui.documentcapture

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal suspend fun DocumentCaptureViewModel.collectScanStateSetup7() = state
    .map { it.scanState }
    .distinctUntilChanged()
    .collect(ScanStateCollector7(this))
