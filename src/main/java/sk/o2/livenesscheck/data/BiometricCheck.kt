package sk.o2.livenesscheck.data

/**
 * Result of a biometric check.
 *
 * @param status status of operation.
 * @param anotherCallAllowed whether another call is allowed.
 */
data class BiometricCheck(
    val status: Status,
    val anotherCallAllowed: Boolean
) {

    /**
     * Outcome only; whether another try is permitted is given separately by anotherCallAllowed.
     */
    enum class Status {
        SUCCESS,
        FAILED,
        ERROR,
        ATTEMPTS_EXCEEDED,
    }
}
