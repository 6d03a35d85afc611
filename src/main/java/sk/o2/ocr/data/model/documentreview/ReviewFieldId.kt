/*
 * Identifies which document field is under review; this enum carries no Serializable annotation.
 */
package sk.o2.ocr.data.model.documentreview

enum class ReviewFieldId {
    PERSONAL_NUMBER, DOCUMENT_NUMBER, GIVEN_NAMES, SURNAME, DATE_OF_EXPIRY, NATIONALITY,
    CITY, STREET, REGISTER_NUMBER, STREET_NUMBER, ZIP, STATE, ADDRESS, DATE_OF_BIRTH
}
