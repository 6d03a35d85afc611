/*
 * Holds the document review as one immutable value: the two page bitmaps and the fields read from
 * them, each text field carrying its backend id, value and validation status. Citizenship and
 * country are Country values kept apart from the eleven text inputs. This means inputs and
 * mapInputs, which list those eleven by hand, must both be updated when a text field is added.
 */
package sk.o2.facereco.documentreview

import android.graphics.Bitmap
import sk.o2.country.Country

/**
 * The captured pages and the data read from them, as the user reviews it.
 */
data class DocumentReviewForm(val images: Images, val fields: Fields) {

    /**
     * Either page may be null, and then no bitmap is held for it.
     */
    data class Images(val front: Bitmap?, val back: Bitmap?)

    /** One reviewed value; [id] is the backend's field id. */
    data class InputField(val id: String, val value: String, val status: FieldInputValidationStatus)

    /**
     * A null citizenship or country means none is set; the text fields are never null.
     */
    data class Fields(
        val givenName: InputField,
        val surname: InputField,
        val personalNumber: InputField,
        val dateOfBirth: InputField,
        val citizenship: Country?,
        val documentNumber: InputField,
        val expiryDate: InputField,
        val streetName: InputField,
        val registerStreetNumber: InputField,
        val streetNumber: InputField,
        val city: InputField,
        val zipCode: InputField,
        val country: Country?,
    ) {
        /**
         * A new list on each read, in a fixed order, without citizenship and country.
         */
        val inputs: List<InputField>
            get() = listOf(
                givenName, surname, personalNumber, dateOfBirth, documentNumber, expiryDate,
                streetName, registerStreetNumber, streetNumber, city, zipCode,
            )

        /** These fields with each input replaced by [transform]'s result. */
        fun mapInputs(transform: (InputField) -> InputField) = copy(
            givenName = transform(givenName),
            surname = transform(surname),
            personalNumber = transform(personalNumber),
            dateOfBirth = transform(dateOfBirth),
            documentNumber = transform(documentNumber),
            expiryDate = transform(expiryDate),
            streetName = transform(streetName),
            registerStreetNumber = transform(registerStreetNumber),
            streetNumber = transform(streetNumber),
            city = transform(city),
            zipCode = transform(zipCode),
        )
    }
}
