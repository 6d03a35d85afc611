package sk.o2.livenesscheck.data

/**
 * Every operation suspends and is keyed by the same transactionId.
 */
interface LivenessCheckRepository {

    suspend fun loadCheckPath(transactionId: String): LivenessCheckPath
    suspend fun uploadFrames(transactionId: String, images: List<ByteArray>): BiometricCheck
    suspend fun abortCheck(transactionId: String): LivenessCheckData
}
