/*
 * Holds the review state for a scanned document: both page images, the face region, optional
 * validations and MRZ, and the review fields keyed by id. withFields makes a copy with a new field
 * map. buildItems turns that map into a fixed, ordered list, with the address category placed just
 * before the address fields.
 */
package sk.o2.ocr.data.model.documentreview

data class DocumentReviewData(
    val frontPage: ByteArray,
    val backPage: ByteArray,

    val faceRoi: Roi,

    val validations: List<OcrValidationResult>?,

    val mrz: MrzDocument?,
    val fields: Map<ReviewFieldId, DocumentReviewItemCombo>,
    val addressCategory: DocumentReviewItemCategory,
) {
    companion object {
        /**
         * Replaces only the field map; the page byte arrays and all other values are passed by
         * reference from the source.
         */
        fun withFields(
            documentReviewData: DocumentReviewData,
            fields: Map<ReviewFieldId, DocumentReviewItemCombo>,
        ) = DocumentReviewData(
            frontPage = documentReviewData.frontPage,
            backPage = documentReviewData.backPage,
            faceRoi = documentReviewData.faceRoi,
            validations = documentReviewData.validations,
            mrz = documentReviewData.mrz,
            fields = fields,
            addressCategory = documentReviewData.addressCategory
        )
    }

    /**
     * Because getValue is used, a map missing any of the twelve listed ids throws
     * NoSuchElementException; ids not listed are left out, so a complete map always yields
     * thirteen entries.
     */
    fun buildItems(): List<DocumentReviewItem> {
        return listOf(
            fields.getValue(ReviewFieldId.PERSONAL_NUMBER),
            fields.getValue(ReviewFieldId.DOCUMENT_NUMBER),
            fields.getValue(ReviewFieldId.GIVEN_NAMES),
            fields.getValue(ReviewFieldId.SURNAME),
            fields.getValue(ReviewFieldId.NATIONALITY),
            fields.getValue(ReviewFieldId.DATE_OF_EXPIRY),
            addressCategory,
            fields.getValue(ReviewFieldId.CITY),
            fields.getValue(ReviewFieldId.STREET),
            fields.getValue(ReviewFieldId.REGISTER_NUMBER),
            fields.getValue(ReviewFieldId.STREET_NUMBER),
            fields.getValue(ReviewFieldId.ZIP),
            fields.getValue(ReviewFieldId.STATE)
        )
    }
}
