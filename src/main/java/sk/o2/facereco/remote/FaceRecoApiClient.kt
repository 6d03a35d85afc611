/*
 * Wraps each face recognition endpoint in one suspend function over the onboarding-scoped
 * HttpClient. Paths are relative, so they resolve against that client's configured base. Calls
 * with a body send it as JSON, and each response is read with validatedBody, typed through
 * typeInfo for its model. Nothing here switches dispatchers: FaceCaptureViewModel and
 * LivenessCheckRepository move to io before calling.
 */
package sk.o2.facereco.remote

import dev.zacsweers.metro.ForScope
import dev.zacsweers.metro.Inject
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.util.reflect.typeInfo
import sk.o2.facereco.ContractType
import sk.o2.net.validatedBody
import sk.o2.onboarding.di.OnboardingScope

/**
 * The face recognition backend. Every call after [createTransaction] addresses that transaction
 * by its id.
 */
@Inject
class FaceRecoApiClient(@ForScope(OnboardingScope::class) private val httpClient: HttpClient) {

    /**
     * Posts the contract type as JSON; the response carries the tuid and the config params.
     */
    suspend fun createTransaction(contractType: ContractType): ApiTransaction =
        httpClient.post("api/nf/transactions") {
            contentType(ContentType.Application.Json)
            setBody(contractType)
        }.validatedBody(typeInfo<ApiTransaction>())

    suspend fun processDocument(transactionId: String, request: ApiProcessDocumentRequest): ApiProcessDocumentResponse =
        httpClient.post("api/nf/transactions/$transactionId/ocr/process-document") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.validatedBody(typeInfo<ApiProcessDocumentResponse>())

    /**
     * A GET without a body, returning the captured page images and the fields read from them.
     */
    suspend fun documentReview(transactionId: String): ApiDocumentReviewResponse =
        httpClient.get("api/nf/transactions/$transactionId/ocr/document-review")
            .validatedBody(typeInfo<ApiDocumentReviewResponse>())

    /**
     * A PUT, unlike the other calls that send a body, which all POST.
     */
    suspend fun confirmDocument(transactionId: String, request: ApiDocumentConfirmRequest): ApiDocumentConfirmResponse =
        httpClient.put("api/nf/transactions/$transactionId/ocr/document-confirm") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.validatedBody(typeInfo<ApiDocumentConfirmResponse>())

    suspend fun detectFace(transactionId: String, request: ApiFaceDetectionRequest): ApiFaceDetectionResponse =
        httpClient.post("api/nf/transactions/$transactionId/idverification/face-detection") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.validatedBody(typeInfo<ApiFaceDetectionResponse>())

    /**
     * A POST with no body; LivenessCheckRepository keeps the path it returns until a liveness
     * check uses it.
     */
    suspend fun livenessCheckPath(transactionId: String): ApiLivenessCheckPathResponse =
        httpClient.post("api/nf/transactions/$transactionId/idverification/liveness/path")
            .validatedBody(typeInfo<ApiLivenessCheckPathResponse>())

    suspend fun checkLiveness(transactionId: String, request: ApiLivenessCheckRequest): ApiLivenessCheckResponse =
        httpClient.post("api/nf/transactions/$transactionId/idverification/liveness") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.validatedBody(typeInfo<ApiLivenessCheckResponse>())

    /**
     * [requestId] identifies one check: a call with the same id asks for the same check again.
     */
    suspend fun checkBiometry(transactionId: String, requestId: String): ApiBiometricCheckResponse =
        httpClient.post("api/nf/transactions/$transactionId/idverification/biometric-check") {
            // The body carries only requestId, wrapped in ApiBiometricCheckRequest.
            contentType(ContentType.Application.Json)
            setBody(ApiBiometricCheckRequest(requestId))
        }.validatedBody(typeInfo<ApiBiometricCheckResponse>())
}
