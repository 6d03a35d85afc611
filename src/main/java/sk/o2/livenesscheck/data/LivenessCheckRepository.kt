/*
 * Suspending liveness-check operations keyed by transaction id: load the check, upload captured
 * frames, or abort.
 */
package sk.o2.livenesscheck.data

interface LivenessCheckRepository {

    suspend fun loadCheckPath(transactionId: String): BiometricCheck
    suspend fun uploadFrames(transactionId: String, images: List<ByteArray>): LivenessCheckData
    suspend fun abortCheck(transactionId: String): LivenessCheckPath
}
