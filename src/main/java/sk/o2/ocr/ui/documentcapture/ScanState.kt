/*
 * Four scan states; each toString returns a fixed uppercase label, and Error's label includes its
 * reason.
 */
package sk.o2.ocr.ui.documentcapture

sealed class ScanState {

    object Idle : ScanState() {
        override fun toString() = "IDLE"
    }

    object Processing : ScanState() {
        override fun toString() = "PROCESSING"
    }

    object Success : ScanState() {
        override fun toString() = "SUCCESS"
    }

    /**
     * Because this is a data class, two errors with equal reasons compare equal.
     */
    data class Error(val reason: CaptureFailReason) : ScanState() {
        override fun toString() = "ERROR($reason)"
    }
}
