package sk.o2.livenesscheck.data

import java.util.ArrayList

/**
 * Holds liveness check data.
 *
 * @param status status of operation.
 * @param path steps of the check, if any.
 */
data class LivenessCheckPath(
    val status: Status,
    val path: ArrayList<String>?
) {

    /**
     * path is nullable, so callers must handle a missing path whatever the status.
     */
    enum class Status {
        SUCCESS,
        ATTEMPTS_EXCEEDED,
        ERROR
    }
}
