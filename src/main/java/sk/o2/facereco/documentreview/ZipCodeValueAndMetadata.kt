/*
 * Holds a zip code value with its optional country and its form field metadata.
 */
package sk.o2.facereco.documentreview

data class ZipCodeValueAndMetadata(val value: String, val country: DocumentCountry?, val metadata: DocumentReviewForm.InputField.Metadata)
