/*
 * Wraps the face-recognition API client so that callers get domain models instead of raw
 * responses. Every method runs its API call on the IO dispatcher and turns the response's status
 * strings into enums. Any status string it does not expect fails through `error`. `documentReview`
 * is the largest path: it decodes the normalized page images, builds a map of editable review
 * fields from the OCR and address data, saves the page images, and returns their file paths with
 * the review data. The other methods map a single response each, or reject a failed submission.
 */
package sk.o2.ocr.data

import android.graphics.Rect
import kotlinx.coroutines.withContext
import sk.o2.base.DispatcherProvider
import sk.o2.hash.Base64Flags
import sk.o2.hash.charset
import sk.o2.hash.decodeBase64
import sk.o2.hash.encodeBase64
import sk.o2.ocr.data.model.AddressData
import sk.o2.ocr.data.model.MoiIdDataCheck
import sk.o2.ocr.data.model.documentconfirm.DocumentConfirmData
import sk.o2.ocr.data.model.documentreview.DocumentReviewData
import sk.o2.ocr.data.model.documentreview.DocumentReviewItemCategory
import sk.o2.ocr.data.model.documentreview.DocumentReviewItemCombo
import sk.o2.ocr.data.model.documentreview.DocumentReviewItemField
import sk.o2.ocr.data.model.documentreview.DocumentReviewItemFieldDisabled
import sk.o2.ocr.data.model.documentreview.ReviewFieldId
import sk.o2.ocr.data.model.documentreview.Roi
import sk.o2.ocr.data.model.processdocument.DocumentPage
import sk.o2.ocr.data.model.processdocument.ProcessedDocument
import sk.o2.ocr.utils.OcrValidationUtils
import sk.o2.radost.base.R
import sk.o2.radost.onboarding.OnboardingImageSaver

/**
 * Holds no mutable state, so its methods can be called in any order and from any coroutine. Each
 * call depends only on its arguments and on the three injected collaborators.
 */
internal class OcrRepositoryImpl(
    private val apiClient: FaceRecoApiClient,
    private val imageSaver: OnboardingImageSaver,
    private val dispatchers: DispatcherProvider,
) : OcrRepository {

    /**
     * Returns the string from `fetchConfig` unchanged. The call runs on the IO dispatcher, so
     * suspending callers are not blocked on the network.
     */
    override suspend fun createTransaction(): String {
        return withContext(dispatchers.io()) {
            apiClient.fetchConfig()
        }
    }

    /**
     * Sends one page image and maps the response to a `ProcessedDocument`. A null prediction stays
     * null. An unrecognised prediction or status string throws `IllegalStateException` from
     * `error`, so the caller never sees a partially mapped result.
     */
    override suspend fun processDocument(
        documentId: String,
        page: DocumentPage,
        imageBytes: ByteArray,
    ): ProcessedDocument {
        return withContext(dispatchers.io()) {
            // The bytes are Base64-encoded with `NO_WRAP`, so the payload has no line breaks. They
            // are then turned into a `String` with the shared `charset`, which is also used when
            // decoding images in `documentReview`.
            val encodedBase64 = String(
                imageBytes.encodeBase64(Base64Flags.NO_WRAP), charset,
            )
            apiClient.uploadDocumentPage(documentId, page, encodedBase64)
                .run {
                    ProcessedDocument(
                        prediction = prediction?.let { pre ->
                            when (pre) {
                                "FRONT" -> DocumentPage.FRONT
                                "BACK" -> DocumentPage.BACK
                                "NOT_DEFINED" -> DocumentPage.NOT_DEFINED
                                else -> error("Unknown document page(${pre})")
                            }
                        },
                        status = when (status) {
                            "SUCCESS" -> ProcessedDocument.Status.SUCCESS
                            "ERROR" -> ProcessedDocument.Status.ERROR
                            "DOCUMENT_NOT_RECOGNIZED" -> ProcessedDocument.Status.DOCUMENT_NOT_RECOGNIZED
                            else -> error("Unknown document status(${status})")
                        },
                    )
                }
        }
    }

    /**
     * Returns normally only when the server reports SUCCESS. ERROR or FAILED raise
     * `SubmitResultException`, and any other status raises `IllegalStateException` before that
     * check is reached.
     */
    override suspend fun submitResult(
        result: OcrResult,
    ) {
        withContext(dispatchers.io()) {
            apiClient.submitOcrResult(result)
                .run {
                    // The `FaceRecoResult` is built only so that its status can be checked in
                    // `also`. The mapped object is discarded after that and is not returned.
                    FaceRecoResult(
                        status = when (status) {
                            "SUCCESS" -> FaceRecoResult.Status.SUCCESS
                            "ERROR" -> FaceRecoResult.Status.ERROR
                            "FAILED" -> FaceRecoResult.Status.FAILED
                            else -> error("Unknown result status: $status")
                        },
                    )
                }.also {
                    if (it.status != FaceRecoResult.Status.SUCCESS)
                        throw SubmitResultException()
                }
        }
    }

    /**
     * Builds a `Review` in three steps. First it decodes the page images, then it fills one map
     * entry per review field, and finally it saves the images and collects their paths. A missing
     * front image, back image or face region throws `IllegalStateException` before anything is
     * saved.
     */
    override suspend fun documentReview(
        transactionId: String,
    ): Review {
        return withContext(dispatchers.io()) {
            apiClient.fetchProcessingResult(transactionId).run {
                // These start as null, so a page the response does not contain, or one whose data
                // fails to decode, stays null and is rejected at the checks below.
                var normalizedFrontPageImageData: ByteArray? = null
                var normalizedBackPageImageData: ByteArray? = null
                var faceImageCoordinates: Roi? = null

                // Only the front page carries the face region.
                documentImages.forEach { documentImage ->
                    if (documentImage.page == DocumentPage.FRONT) {
                        // A decode failure is swallowed and becomes null, so a corrupt image
                        // reaches the caller as "Missing normalized front page" rather than as the
                        // decoder's own exception. If several FRONT entries exist, the last one
                        // overwrites the earlier ones.
                        normalizedFrontPageImageData = try {
                            documentImage.normalizedImageData.toByteArray(charset).decodeBase64()
                        } catch (e: Exception) {
                            null
                        }
                        faceImageCoordinates = documentImage.faceImageCoordinates
                    } else {
                        // Any page that is not FRONT goes here, including NOT_DEFINED, so such a
                        // page is stored as the back page.
                        normalizedBackPageImageData = try {
                            documentImage.normalizedImageData.toByteArray(charset).decodeBase64()
                        } catch (e: Exception) {
                            null
                        }
                    }
                }
                // The values are typed `Any` because the map mixes `DocumentReviewItemField`,
                // `DocumentReviewItemFieldDisabled` and `DocumentReviewItemCombo` entries, keyed
                // by field id.
                val reviewFields: MutableMap<ReviewFieldId, Any> = hashMapOf()
                reviewFields[ReviewFieldId.PERSONAL_NUMBER] = createField(ReviewFieldId.PERSONAL_NUMBER, this)
                reviewFields[ReviewFieldId.DOCUMENT_NUMBER] = createField(ReviewFieldId.DOCUMENT_NUMBER, this)
                reviewFields[ReviewFieldId.GIVEN_NAMES] = createField(ReviewFieldId.GIVEN_NAMES, this)
                reviewFields[ReviewFieldId.SURNAME] = createField(ReviewFieldId.SURNAME, this)
                // Nationality is not read from the OCR result. It is a disabled field whose value
                // is a fixed string resource.
                reviewFields[ReviewFieldId.NATIONALITY] = DocumentReviewItemFieldDisabled(
                    name = ReviewFieldId.NATIONALITY.name,
                    prompt = ReviewFieldId.NATIONALITY.getTextRes(),
                    value = R.string.review_svk_nationality_text,
                )
                val dateOfExpiry = createField(ReviewFieldId.DATE_OF_EXPIRY, this)
                // A one-character expiry value is cleared to an empty string before it is stored.
                // For example, a value of length 1 becomes "", while an eight-character date is
                // kept as it is.
                if (dateOfExpiry.value.length == 1) dateOfExpiry.value = ""
                reviewFields[ReviewFieldId.DATE_OF_EXPIRY] = dateOfExpiry
                reviewFields[ReviewFieldId.DATE_OF_BIRTH] = createField(ReviewFieldId.DATE_OF_BIRTH, this)
                // The shown value comes from the parsed `address`, or "" when it is absent. The
                // OCR "ADDRESS" field supplies only the confidence thresholds, the region and the
                // edit rule.
                val city = address?.city ?: ""
                // The lookup takes the first document field whose type is "ADDRESS". Its first
                // line supplies the metadata, and all of its lines are joined through a
                // city-specific transform to form the edited value.
                val cityLines = documentFields.values
                    .find { it.type == "ADDRESS" }
                    ?.lines
                val cityField = cityLines?.firstOrNull()
                // The lines are joined with no separator. Each line is first passed through
                // `cityEditRuleAddressData`, and the result is "" when there is no ADDRESS field.
                val cityFieldEditedValue = cityLines?.joinToString(
                    separator = "",
                    transform = OcrMapper.cityEditRuleAddressData,
                ) ?: ""
                // The field is built only when an ADDRESS line exists. Otherwise the id's default
                // field is used. In the built branch both thresholds must be non-null, or `!!`
                // throws.
                reviewFields[ReviewFieldId.CITY] = if (cityField != null) {
                    DocumentReviewItemField(
                        page = DocumentPage.BACK,
                        name = ReviewFieldId.CITY.name,
                        prompt = ReviewFieldId.CITY.getTextRes(),
                        value = city,
                        validationError = null,
                        examples = null,
                        thresholdWarning = cityField.thresholdWarning!!,
                        thresholdError = cityField.thresholdError!!,
                        roi = cityField.roi,
                        editRule = cityField.editRule,
                        editedValue = cityFieldEditedValue,
                        regex = OcrValidationUtils.fieldPatterns[ReviewFieldId.CITY],
                        validationErrorRes = ReviewFieldId.CITY.getValidationErrorRes(),
                        titleRes = ReviewFieldId.CITY.getTitleRes(),
                    )
                } else {
                    ReviewFieldId.CITY.createDefaultField()
                }
                // Uses the same ADDRESS lookup as the city field, but with the street transform.
                // The metadata comes from the same first line, so city, street, street number and
                // register number share one region and one set of thresholds.
                val streetName = address?.street ?: ""
                val streetLines = documentFields.values
                    .find { it.type == "ADDRESS" }
                    ?.lines
                val streetNameField = streetLines?.firstOrNull()
                val streetNameFieldEditedValue = streetLines?.joinToString(
                    separator = "",
                    transform = OcrMapper.addressEditRuleAddressData,
                ) ?: ""
                reviewFields[ReviewFieldId.STREET] = if (streetNameField != null) {
                    DocumentReviewItemField(
                        page = DocumentPage.BACK,
                        name = ReviewFieldId.STREET.name,
                        prompt = ReviewFieldId.STREET.getTextRes(),
                        value = streetName,
                        validationError = null,
                        examples = null,
                        thresholdWarning = streetNameField.thresholdWarning!!,
                        thresholdError = streetNameField.thresholdError!!,
                        roi = streetNameField.roi,
                        editRule = streetNameField.editRule,
                        editedValue = streetNameFieldEditedValue,
                        regex = OcrValidationUtils.fieldPatterns[ReviewFieldId.STREET],
                        validationErrorRes = ReviewFieldId.STREET.getValidationErrorRes(),
                        titleRes = ReviewFieldId.STREET.getTitleRes(),
                    )
                } else {
                    ReviewFieldId.STREET.createDefaultField()
                }
                // Uses the street-number transform. The displayed value still comes from
                // `address.streetNumber` rather than from the joined lines.
                val streetNumber = address?.streetNumber ?: ""
                val streetNumberLines = documentFields.values
                    .find { it.type == "ADDRESS" }
                    ?.lines
                val streetNumberField = streetNumberLines?.firstOrNull()
                val streetNumberFieldEditedValue = streetNumberLines?.joinToString(
                    separator = "",
                    transform = OcrMapper.streetNumberEditRuleAddressData,
                ) ?: ""
                reviewFields[ReviewFieldId.STREET_NUMBER] = if (streetNumberField != null) {
                    DocumentReviewItemField(
                        page = DocumentPage.BACK,
                        name = ReviewFieldId.STREET_NUMBER.name,
                        prompt = ReviewFieldId.STREET_NUMBER.getTextRes(),
                        value = streetNumber,
                        validationError = null,
                        examples = null,
                        thresholdWarning = streetNumberField.thresholdWarning!!,
                        thresholdError = streetNumberField.thresholdError!!,
                        roi = streetNumberField.roi,
                        editRule = streetNumberField.editRule,
                        editedValue = streetNumberFieldEditedValue,
                        regex = OcrValidationUtils.fieldPatterns[ReviewFieldId.STREET_NUMBER],
                        validationErrorRes = ReviewFieldId.STREET_NUMBER.getValidationErrorRes(),
                        titleRes = ReviewFieldId.STREET_NUMBER.getTitleRes(),
                    )
                } else {
                    ReviewFieldId.STREET_NUMBER.createDefaultField()
                }

                // Uses the register-number transform, with the same fallback to
                // `createDefaultField` when no ADDRESS line is found.
                val registerNumber = address?.registerNumber ?: ""
                val registerNumberLines = documentFields.values
                    .find { it.type == "ADDRESS" }
                    ?.lines
                val registerNumberField = registerNumberLines?.firstOrNull()
                val registerNumberFieldEditedValue = registerNumberLines?.joinToString(
                    separator = "",
                    transform = OcrMapper.registerNumberEditRuleAddressData,
                ) ?: ""
                reviewFields[ReviewFieldId.REGISTER_NUMBER] = if (registerNumberField != null) {

                    DocumentReviewItemField(
                        page = DocumentPage.BACK,
                        name = ReviewFieldId.REGISTER_NUMBER.name,
                        prompt = ReviewFieldId.REGISTER_NUMBER.getTextRes(),
                        value = registerNumber,
                        validationError = null,
                        examples = null,
                        thresholdWarning = registerNumberField.thresholdWarning!!,
                        thresholdError = registerNumberField.thresholdError!!,
                        roi = registerNumberField.roi,
                        editRule = registerNumberField.editRule,
                        editedValue = registerNumberFieldEditedValue,
                        regex = OcrValidationUtils.fieldPatterns[ReviewFieldId.REGISTER_NUMBER],
                        validationErrorRes = ReviewFieldId.REGISTER_NUMBER.getValidationErrorRes(),
                        titleRes = ReviewFieldId.REGISTER_NUMBER.getTitleRes(),
                    )
                } else {
                    ReviewFieldId.REGISTER_NUMBER.createDefaultField()
                }
                // ZIP differs from the other address fields: it has no edit rule and no joined
                // lines. Its edited value is simply the parsed zip, or "" when the address is
                // missing.
                val zip = address?.zip ?: ""
                val zipField = documentFields.values
                    .find { it.type == "ADDRESS" }
                    ?.lines
                    ?.firstOrNull()
                reviewFields[ReviewFieldId.ZIP] = if (zipField != null) {
                    DocumentReviewItemField(
                        page = DocumentPage.BACK,
                        name = ReviewFieldId.ZIP.name,
                        prompt = ReviewFieldId.ZIP.getTextRes(),
                        value = zip,
                        validationError = null,
                        examples = null,
                        thresholdWarning = zipField.thresholdWarning!!,
                        thresholdError = zipField.thresholdError!!,
                        roi = zipField.roi,
                        editRule = null,
                        editedValue = zip,
                        regex = OcrValidationUtils.fieldPatterns[ReviewFieldId.ZIP],
                        validationErrorRes = ReviewFieldId.ZIP.getValidationErrorRes(),
                        titleRes = ReviewFieldId.ZIP.getTitleRes(),
                    )
                } else {
                    ReviewFieldId.ZIP.createDefaultField()
                }
                // The state is always preselected as a combo that is not disabled, whatever the
                // document contains.
                reviewFields[ReviewFieldId.STATE] = DocumentReviewItemCombo(
                    prompt = ReviewFieldId.STATE.getTextRes(),
                    name = ReviewFieldId.STATE.name,
                    selectedId = "SK",
                    selectedValue = "Slovenská republika",
                    disabled = false,
                )
                // These checks come after the map has been built, but before the review data is
                // created and the images are saved. As a result, no files are written for an
                // incomplete response.
                val frontPage = normalizedFrontPageImageData
                    ?: throw IllegalStateException("Missing normalized front page")
                val backPage = normalizedBackPageImageData
                    ?: throw IllegalStateException("Missing normalized back page")
                val faceRoi = faceImageCoordinates
                    ?: throw IllegalStateException("Missing face roi")
                // The address category only carries its label resource. The address entries
                // themselves live in `defaultFields`.
                val reviewData = DocumentReviewData(
                    frontPage = frontPage,
                    backPage = backPage,
                    faceImageCoordinates = faceRoi,
                    validations = validations,
                    mrz = mrz,
                    defaultFields = reviewFields,
                    addressField = DocumentReviewItemCategory(ReviewFieldId.ADDRESS.getTextRes()),
                )
                // Saves the decoded front and back pages and the face region. The returned paths
                // are passed on in the `Review` together with the review data.
                val paths = imageSaver.saveDocumentImages(
                    frontPage,
                    backPage,
                    faceRoi.run {
                        // Converts the region's position and size into the corners that `Rect`
                        // expects (left, top, right, bottom). For example, x=10, y=20, width=100,
                        // height=50 gives Rect(10, 20, 110, 70).
                        Rect(x, y, width + x, height + y)
                    },
                )
                Review(reviewData, paths.faceImagePath, paths.frontImagePath, paths.backImagePath)
            }
        }
    }

    /**
     * Maps the session response for the transaction. Only the status string is converted, and an
     * unknown value throws. The retry flag and the check result code and message are passed
     * through unchanged.
     */
    override suspend fun getMoiIdDataCheck(transactionId: String): MoiIdDataCheck {
        return withContext(dispatchers.io()) {
            apiClient.fetchSession(transactionId).run {
                MoiIdDataCheck(
                    status = when (status) {
                        "ATTEMPTS_EXCEEDED" -> MoiIdDataCheck.Status.ATTEMPTS_EXCEEDED
                        "SUCCESS" -> MoiIdDataCheck.Status.SUCCESS
                        "ERROR" -> MoiIdDataCheck.Status.ERROR
                        "FAILED" -> MoiIdDataCheck.Status.FAILED
                        else -> error("Unknown document status($status)")
                    },
                    isAnotherCallAllowed = anotherCallAllowed,
                    checkResultCode = checkResultCode,
                    checkResultMessage = checkResultMessage,
                )
            }
        }
    }

    /**
     * The step is sent along with the transaction id. Only the zip of the first returned entry is
     * kept.
     */
    override suspend fun getAddressData(transactionId: String, step: String): AddressData {
        return withContext(dispatchers.io()) {
            apiClient.sendStatus(transactionId, step)
                .run {
                    // An empty response list gives an empty zip instead of throwing. For a list of
                    // three entries, only the first one's zip is used.
                    if (isEmpty()) AddressData(zip = "") else AddressData(zip = first().zip)
                }
        }
    }

    /**
     * Submits the reviewed fields and maps the status, where an unknown string throws. `validAge`
     * is null whenever the response carries no validations.
     */
    override suspend fun documentConfirm(
        documentId: String,
        reviewData: DocumentReviewData,
    ): DocumentConfirmData {
        return withContext(dispatchers.io()) {
            apiClient.submitDocumentReview(documentId, reviewData)
                .run {
                    DocumentConfirmData(
                        status = when (status) {
                            "SUCCESS" -> DocumentConfirmData.Status.SUCCESS
                            "ERROR" -> DocumentConfirmData.Status.ERROR
                            "FAILED" -> DocumentConfirmData.Status.FAILED
                            else -> error("Unknown document status(${status})")
                        },
                        validAge = validations?.birthNumberAgeCheckValid,
                    )
                }
        }
    }
}
