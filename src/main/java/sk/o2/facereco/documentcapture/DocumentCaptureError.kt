package sk.o2.facereco.documentcapture

/**
 * What the backend found wrong with a captured document page, by the code it names. The capture
 * screen picks its texts by this order: the expired document, five general faults, the document
 * too small and too big in the picture, the blurry picture, and the side that was not captured.
 */
enum class DocumentCaptureError {
    DOCUMENT_EXPIRED,
    NOT_AN_IMAGE,
    DOCUMENT_NOT_FOUND,
    DOCUMENT_NOT_SUPPORTED,
    FRONT_SIDE_MISSING,
    UNKNOWN,
    DOCUMENT_TOO_SMALL,
    DOCUMENT_TOO_BIG,
    DOCUMENT_BLURRY,
    SIDE_NOT_CAPTURED,
    ;

    companion object {
        /** The error the backend's [code] names; a code the app does not know is [UNKNOWN]. */
        fun of(code: String?): DocumentCaptureError = entries.firstOrNull { it.name == code } ?: UNKNOWN
    }
}
