/*
 * Implements FaceRecoApiClient in three steps: it builds request bodies, calls the matching
 * FaceRecoApi endpoint, and unwraps each Response with bodyOrThrow(apiHelper). Callers therefore
 * get either the parsed body or an exception. createTransaction returns the new transaction's uid.
 * Every other method except addressData takes a transaction id that fills the endpoint's path
 * segment. The class keeps no mutable state, only its three injected dependencies. The most
 * involved step is documentConfirm, which casts review entries to their expected item types and
 * copies their values into the confirm request.
 */
package sk.o2.ocr.data.remote

import sk.o2.device.DeviceMetadataProvider
import sk.o2.net.ApiHelper
import sk.o2.net.bodyOrThrow
import sk.o2.ocr.data.FaceRecoApiClient
import sk.o2.ocr.data.OcrResult
import sk.o2.ocr.data.model.ApiFaceDetectionRequest
import sk.o2.ocr.data.model.ApiLivenessRequest
import sk.o2.ocr.data.model.ApiResultRequest
import sk.o2.ocr.data.model.ApiTransaction
import sk.o2.ocr.data.model.ApiTransactionRequest
import sk.o2.ocr.data.model.documentconfirm.ApiDocumentConfirmRequest
import sk.o2.ocr.data.model.documentconfirm.DocumentConfirmRequestField
import sk.o2.ocr.data.model.documentconfirm.DocumentConfirmRequestFieldLine
import sk.o2.ocr.data.model.documentconfirm.DocumentFields
import sk.o2.ocr.data.model.documentreview.Address
import sk.o2.ocr.data.model.documentreview.DocumentReviewData
import sk.o2.ocr.data.model.documentreview.DocumentReviewItemCombo
import sk.o2.ocr.data.model.documentreview.DocumentReviewItemField
import sk.o2.ocr.data.model.documentreview.DocumentReviewItemFieldDisabled
import sk.o2.ocr.data.model.documentreview.ReviewFieldId
import sk.o2.ocr.data.model.processdocument.ApiProcessDocumentRequest
import sk.o2.ocr.data.model.processdocument.DocumentPage

class FaceRecoApiClientImpl(
  private val api: FaceRecoApi,
  private val apiHelper: ApiHelper,
  private val deviceMetadataProvider: DeviceMetadataProvider
) : FaceRecoApiClient {

  /**
   * Always opens a VERIFICATION transaction and attaches the device metadata headers. Only the uid
   * of the returned transaction is kept.
   */
  override suspend fun createTransaction(): String {
    val request = ApiTransactionRequest(ApiTransaction.TransactionType.VERIFICATION)
    return api.createTransaction(request, deviceMetadataProvider.metadataHeaders()).bodyOrThrow(apiHelper).uid
  }

  override suspend fun moiIdDataCheck(transactionId: String) =
    api.getMoiIdDataCheck(transactionId)
      .bodyOrThrow(apiHelper)

  override suspend fun livenessPath(transactionId: String) = api.getLivenessPath(transactionId).bodyOrThrow(apiHelper)

  override suspend fun processDocument(transactionId: String, page: DocumentPage, imageData: String) = run {
    // For page BACK, the request carries imageName "BACK" along with the constructor's fixed type
    // and country.
    val request = ApiProcessDocumentRequest(page.name, imageData)
    api.processDocument(transactionId, request).bodyOrThrow(apiHelper)
  }

  override suspend fun biometricCheck(transactionId: String) = api.getBiometricCheck(transactionId).bodyOrThrow(apiHelper)

  override suspend fun livenessCheck(transactionId: String, request: ApiLivenessRequest) =
    api.checkLiveness(transactionId, request).bodyOrThrow(apiHelper)

  /**
   * Queries with type "townStreet", passing town as q and street as q2. json is always sent as a
   * single space.
   */
  override suspend fun addressData(town: String, street: String) =
    api.getAddressData(
      "townStreet",
      town,
      street,
      " "
    ).bodyOrThrow(apiHelper)

  override suspend fun documentReview(transactionId: String) = api.getDocumentReview(transactionId).bodyOrThrow(apiHelper)

  /**
   * Each field is looked up by ReviewFieldId and cast to the item type the request needs. A
   * missing entry, or one of a different type, makes the cast throw before any request is sent.
   */
  override suspend fun documentConfirm(transactionId: String, reviewData: DocumentReviewData) = run {
    val request = ApiDocumentConfirmRequest(
      address = with(reviewData.fields) {
        // State takes the combo's code, while every other address part uses resolvedValue.
        Address(
          city = (get(ReviewFieldId.CITY) as DocumentReviewItemField).resolvedValue,
          registerNumber = (get(ReviewFieldId.REGISTER_NUMBER) as DocumentReviewItemField).resolvedValue,
          state = (get(ReviewFieldId.STATE) as DocumentReviewItemCombo).code,
          street = (get(ReviewFieldId.STREET) as DocumentReviewItemField).resolvedValue,
          streetNumber = (get(ReviewFieldId.STREET_NUMBER) as DocumentReviewItemField).resolvedValue,
          zip = (get(ReviewFieldId.ZIP) as DocumentReviewItemField).resolvedValue
        )
      },
      fields = with(reviewData.fields) {
        DocumentFields(
          personalNumber = (get(ReviewFieldId.PERSONAL_NUMBER) as DocumentReviewItemField).toConfirmRequestField(),
          documentNumber = (get(ReviewFieldId.DOCUMENT_NUMBER) as DocumentReviewItemField).toConfirmRequestField(),
          givenName = (get(ReviewFieldId.GIVEN_NAMES) as DocumentReviewItemField).toConfirmRequestField(),
          surname = (get(ReviewFieldId.SURNAME) as DocumentReviewItemField).toConfirmRequestField(),
          dateOfExpiry = (get(ReviewFieldId.DATE_OF_EXPIRY) as DocumentReviewItemField).toConfirmRequestField(),
          // The nationality field must be present, but the value sent is always "SK"
          nationality = run {
            get(ReviewFieldId.NATIONALITY) as DocumentReviewItemFieldDisabled
            // The cast on the line above serves only as a check that the entry exists as a
            // disabled field, and its result is discarded.
            DocumentConfirmRequestField(
              "NATIONALITY",
              listOf(DocumentConfirmRequestFieldLine("SK"))
            )
          }
        )
      }
    )
    api.confirmDocument(transactionId, request).bodyOrThrow(apiHelper)
  }

  override suspend fun submitResult(result: OcrResult) = run {
    val body = with(result) {
      // The reason and the optional extra reason are turned into text by asString below. A null
      // extraReason stays null in the request.
      ApiResultRequest(step.name, reason.asString(), extraReason?.let { it.asString() })
    }
    // The transaction id travels in the path, not in the body.
    api.submitResult(result.transactionId, body).bodyOrThrow(apiHelper)
  }

  override suspend fun faceDetection(
    transactionId: String,
    request: ApiFaceDetectionRequest
  ) = api.detectFace(transactionId, request).bodyOrThrow(apiHelper)

  /**
   * Wraps a field's resolvedValue as the single line of a confirm field, keeping the field's own
   * id.
   */
  private fun DocumentReviewItemField.toConfirmRequestField() =
    DocumentConfirmRequestField(id, listOf(DocumentConfirmRequestFieldLine(resolvedValue)))
}

/**
 * Maps each abort reason to fixed text for the result request. Because this is a when expression,
 * it must cover every constant, so a new reason won't compile until it gets a branch here.
 */
fun OcrResult.AbortReason.asString() = when(this) {
  OcrResult.AbortReason.USER -> "USER"
  OcrResult.AbortReason.ERROR -> "ERROR"
  OcrResult.AbortReason.ATTEMPTS_EXCEEDED -> "ATTEMPTS_EXCEEDED"
  OcrResult.AbortReason.FINISHED -> "FINISHED"
}
