/*
 * Result of a biometric check: its outcome and whether another attempt may be made.
 */
package sk.o2.facecapture.data.model

public data class BiometricCheck(
  val status: Status,
  val anotherCallAllowed: Boolean,
) {
  public enum class Status {
    SUCCESS,
    FAILED,
    ERROR,
    ATTEMPTS_EXCEEDED,
  }
}
