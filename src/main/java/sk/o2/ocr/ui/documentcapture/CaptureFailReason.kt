/*
 * Lists why a document capture failed: missing or duplicate pages, or IO.
 */
package sk.o2.ocr.ui.documentcapture

enum class CaptureFailReason {
    MISSING_BOTH_PAGES,
    MISSING_FRONT_PAGE,
    MISSING_BACK_PAGE,
    DUPLICATE_FRONT_PAGE,
    DUPLICATE_BACK_PAGE,
    IO
}
