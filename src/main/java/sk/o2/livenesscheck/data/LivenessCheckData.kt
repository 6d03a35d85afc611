package sk.o2.livenesscheck.data

/**
 * Holds data about liveness status.
 *
 * @param status status of operation.
 * @param anotherCallAllowed whether another call is allowed.
 */
data class LivenessCheckData(
    val status: Status,
    val anotherCallAllowed: Boolean
) {

    enum class Status {
        SUCCESS,
        ERROR,

        /**
         * LOW_SCORE is distinct from ERROR; another try is governed by anotherCallAllowed.
         */
        LOW_SCORE,
    }
}
