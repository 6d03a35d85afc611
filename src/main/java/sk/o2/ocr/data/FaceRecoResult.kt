/*
 * Wraps a single three-way status: success, failure or error.
 */
package sk.o2.ocr.data

data class FaceRecoResult(
    val result: Status
) {
    enum class Status { SUCCESS, FAILED, ERROR }
}
