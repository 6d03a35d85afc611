/*
 * Face detection result with status, retry permission and an active-liveness skip flag.
 */
package sk.o2.facecapture.data.model

public data class FaceDetected(
  val status: Status,
  val anotherCallAllowed: Boolean,
  val skipActiveLiveness: Boolean,
) {
  public enum class Status {
    FACE_CONFIRMED,
    LOW_SCORE,
    ERROR,
  }
}
