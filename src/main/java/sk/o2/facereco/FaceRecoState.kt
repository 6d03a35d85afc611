package sk.o2.facereco

import kotlinx.serialization.Serializable

/**
 * Progress of one face recognition (identity verification) transaction, stored with the
 * onboarding flow.
 */
@Serializable
data class FaceRecoState(
    val tid: TransactionId,
    val contractId: ContractId?,
    val config: Config,
    val person: Person? = null,
    val livenessCheckSegments: List<LivenessCheckPathSegment>? = null,
    val biometricCheck: BiometricCheck? = null,
    val country: DocumentCountry,
    val documentType: DocumentType,
) {
    @JvmInline
    @Serializable
    value class TransactionId(val value: String)

    @JvmInline
    @Serializable
    value class ContractId(val value: String)

    /**
     * Thresholds and timeouts of the face and liveness checks, as the backend sets them for the
     * transaction.
     */
    @Serializable
    data class Config(
        val similarityThreshold: Double,
        val similarityTimeout: Int,
        val livenessThreshold: Double,
        val livenessTimeout: Int,
        val livenessCheckPathDuration: Int,
        val livenessCheckPathTransition: LivenessCheckPathTransition,
    ) {
        @Serializable
        enum class LivenessCheckPathTransition { MOVE, FADE }
    }

    /**
     * The person as read from the confirmed document.
     */
    @Serializable
    data class Person(
        val name: String?,
        val surname: String?,
        val personalNumber: String?,
    )

    /**
     * One position of the object the user follows with the eyes in the liveness check.
     */
    @Serializable
    enum class LivenessCheckPathSegment { TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT }

    /**
     * Frames recorded by an older liveness check; kept so stored states of that version decode.
     */
    @Serializable
    data class VideoRecordingPayload(val chunks: List<Chunk>) {
        @Serializable
        data class Chunk(val image: String)
    }

    @Serializable
    sealed class BiometricCheck {
        @Serializable
        data class Verified(val name: String?) : BiometricCheck()

        /**
         * [repeatStep] names the step the user repeats; with [retriesExceeded] no repeat is
         * offered.
         */
        @Serializable
        data class NotVerified(
            val retriesExceeded: Boolean,
            val repeatStep: RepeatStep? = null,
        ) : BiometricCheck() {
            @Serializable
            enum class RepeatStep { FACE_CAPTURE, DOCUMENT_CAPTURE }
        }
    }
}
