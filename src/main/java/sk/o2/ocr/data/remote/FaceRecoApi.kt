/*
 * Retrofit interface that declares every HTTP endpoint the OCR flow calls. Each method suspends
 * and returns a raw Response, so status and error handling is left to the caller,
 * FaceRecoApiClientImpl, which unwraps each one with bodyOrThrow. All endpoints except
 * getAddressData and createTransaction sit under api/nf/transactions/{id} and take that id as a
 * path segment. Under that path, the ocr group covers document processing, review, confirmation
 * and the MOI data check, and the idverification group covers face detection, liveness and the
 * biometric check. submitResult posts the final outcome of a transaction.
 */
package sk.o2.ocr.data.remote

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import sk.o2.ocr.data.model.ApiAddressData
import sk.o2.ocr.data.model.ApiBiometricCheckResponse
import sk.o2.ocr.data.model.ApiDocumentConfirmResponse
import sk.o2.ocr.data.model.ApiFaceDetectionRequest
import sk.o2.ocr.data.model.ApiFaceDetectionResponse
import sk.o2.ocr.data.model.ApiLivenessPathResponse
import sk.o2.ocr.data.model.ApiLivenessRequest
import sk.o2.ocr.data.model.ApiLivenessResponse
import sk.o2.ocr.data.model.ApiMoiIdDataCheckResponse
import sk.o2.ocr.data.model.ApiProcessDocumentResponse
import sk.o2.ocr.data.model.ApiResultRequest
import sk.o2.ocr.data.model.ApiResultResponse
import sk.o2.ocr.data.model.ApiTransaction
import sk.o2.ocr.data.model.ApiTransactionRequest
import sk.o2.ocr.data.model.documentconfirm.ApiDocumentConfirmRequest
import sk.o2.ocr.data.model.documentreview.ApiDocumentReviewResponse
import sk.o2.ocr.data.model.processdocument.ApiProcessDocumentRequest

internal interface FaceRecoApi {

  /**
   * When q2 is null, Retrofit leaves that query parameter out of the URL.
   */
  @GET("api/addressData/1.0.0")
  suspend fun getAddressData(
    @Query("type") type: String,
    @Query("q") q: String,
    @Query("q2") q2: String?,
    @Query("json") json: String
  ): Response<List<ApiAddressData>>

  /**
   * The header map is added to this single request. The client fills it with the device metadata
   * headers.
   */
  @POST("api/nf/transactions")
  suspend fun createTransaction(@Body transactionRequest: ApiTransactionRequest, @HeaderMap headers: Map<String, String>): Response<ApiTransaction>

  @POST("api/nf/transactions/{tuid}/result")
  suspend fun submitResult(@Path("tuid") tuid: String, @Body request: ApiResultRequest): Response<ApiResultResponse>

  @POST("api/nf/transactions/{tuid}/idverification/face-detection")
  suspend fun detectFace(@Path("tuid") tuid: String, @Body request: ApiFaceDetectionRequest): Response<ApiFaceDetectionResponse>

  @POST("api/nf/transactions/{tuid}/ocr/process-document")
  suspend fun processDocument(@Path("tuid") tuid: String, @Body request: ApiProcessDocumentRequest): Response<ApiProcessDocumentResponse>

  @GET("api/nf/transactions/{tuid}/ocr/document-review")
  suspend fun getDocumentReview(@Path("tuid") tuid: String): Response<ApiDocumentReviewResponse>

  @PUT("api/nf/transactions/{tuid}/ocr/document-confirm")
  suspend fun confirmDocument(@Path("tuid") tuid: String, @Body request: ApiDocumentConfirmRequest): Response<ApiDocumentConfirmResponse>

  @GET("api/nf/transactions/{tuid}/ocr/moi-id-data-check")
  suspend fun getMoiIdDataCheck(@Path("tuid") tuid: String): Response<ApiMoiIdDataCheckResponse>

  /**
   * These three endpoints name the path variable token, not tuid, but fill the same transaction-id
   * position. They set Content-type explicitly. getLivenessPath and getBiometricCheck post with no
   * body.
   */
  @Headers("Content-type: application/json")
  @POST("api/nf/transactions/{token}/idverification/liveness/path")
  suspend fun getLivenessPath(@Path("token") token: String): Response<ApiLivenessPathResponse>

  @Headers("Content-type: application/json")
  @POST("api/nf/transactions/{token}/idverification/liveness")
  suspend fun checkLiveness(@Path("token") token: String, @Body request: ApiLivenessRequest): Response<ApiLivenessResponse>

  @Headers("Content-type: application/json")
  @POST("api/nf/transactions/{token}/idverification/biometric-check")
  suspend fun getBiometricCheck(@Path("token") token: String): Response<ApiBiometricCheckResponse>
}
