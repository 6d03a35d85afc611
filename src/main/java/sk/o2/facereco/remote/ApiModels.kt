/*
 * Declares the kotlinx.serialization bodies for FaceRecoApiClient, one request or response type
 * per call. Response properties with defaults may be missing from the JSON and then take the
 * default, such as an empty list or null. Enum constants travel under their own names, except
 * CONFIRMED, which is read as FACE_CONFIRMED.
 */
package sk.o2.facereco.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import sk.o2.facereco.DocumentCountry
import sk.o2.facereco.DocumentType
import sk.o2.facereco.FaceRecoState
import sk.o2.facereco.documentcapture.DocumentSide

/**
 * A new face recognition transaction with the settings of its checks.
 */
@Serializable
data class ApiTransaction(
    val tuid: String,
    val contractId: String?,
    val config: ApiConfig,
)

/**
 * The transaction's settings as name and value pairs.
 */
@Serializable
data class ApiConfig(val params: List<Param>) {
    /**
     * Every value is a string, whatever setting it carries.
     */
    @Serializable
    data class Param(val name: String, val value: String)
}

/**
 * side is serialized by the enum's name, FRONT or BACK, and image is the page as text.
 */
@Serializable
data class ApiProcessDocumentRequest(val side: DocumentSide, val image: String)

/**
 * [errors] names what the backend found wrong with the page when [status] is NOT_VERIFIED.
 */
@Serializable
data class ApiProcessDocumentResponse(
    val status: Status,
    val side: DocumentSide? = null,
    val errors: List<String> = emptyList(),
) {
    @Serializable
    enum class Status { VERIFIED, NOT_VERIFIED, ERROR }
}

/**
 * One image per returned side, and each field is split into lines of text.
 */
@Serializable
data class ApiDocumentReviewResponse(
    val images: List<DocumentImage>,
    val fields: List<Field>,
) {
    @Serializable
    data class DocumentImage(val side: DocumentSide, val image: String)

    @Serializable
    data class Field(val id: String, val lines: List<Line>) {
        @Serializable
        data class Line(val value: String)
    }
}

/**
 * Same shape of fields and lines as the review response, but with its own types plus the document
 * country.
 */
@Serializable
data class ApiDocumentConfirmRequest(val country: DocumentCountry, val fields: List<Field>) {
    @Serializable
    data class Field(val id: String, val lines: List<Line>) {
        @Serializable
        data class Line(val value: String)
    }
}

/**
 * [validations] names the fields the backend refused, with the reason, when [status] is INVALID.
 */
@Serializable
data class ApiDocumentConfirmResponse(
    val status: Status,
    val validations: List<Validation> = emptyList(),
) {
    /**
     * INVALID comes with validations; UNDERAGE is a separate status with none required.
     */
    @Serializable
    enum class Status { OK, INVALID, UNDERAGE }

    @Serializable
    data class Validation(val field: String, val reason: String)
}

@Serializable
data class ApiFaceDetectionRequest(val image: String)

@Serializable
data class ApiFaceDetectionResponse(val status: Status) {
    @Serializable
    enum class Status {
        /**
         * The backend sends FACE_CONFIRMED, which decodes to CONFIRMED.
         */
        @SerialName("FACE_CONFIRMED")
        CONFIRMED,
        NOT_CONFIRMED,
        ATTEMPTS_EXCEEDED,
        ERROR,
    }
}

/**
 * path is read only with OK; with the other statuses it may be absent and is then empty.
 */
@Serializable
data class ApiLivenessCheckPathResponse(
    val status: Status,
    val path: List<FaceRecoState.LivenessCheckPathSegment> = emptyList(),
) {
    @Serializable
    enum class Status { OK, ATTEMPTS_EXCEEDED, ERROR }
}

@Serializable
data class ApiLivenessCheckRequest(val images: List<String>)

@Serializable
data class ApiLivenessCheckResponse(val status: Status) {
    /**
     * KO is a completed check with a negative outcome, unlike ERROR.
     */
    @Serializable
    enum class Status { OK, KO, ATTEMPTS_EXCEEDED, ERROR }
}

/**
 * The only body of the biometric check call, built by checkBiometry.
 */
@Serializable
data class ApiBiometricCheckRequest(val requestId: String)

/**
 * [processNextStep] names the step the user repeats after a KO.
 */
@Serializable
data class ApiBiometricCheckResponse(
    val status: Status,
    val canRetry: Boolean,
    val documentFaceImage: String? = null,
    val capturedFaceImage: String? = null,
    val processNextStep: NextStep? = null,
) {
    /**
     * processNextStep accompanies KO, and canRetry is always present.
     */
    @Serializable
    enum class Status { OK, KO, ERROR }

    @Serializable
    data class NextStep(val name: String)
}
