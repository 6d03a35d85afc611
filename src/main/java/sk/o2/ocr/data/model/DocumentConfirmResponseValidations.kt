/*
 * Holds one optional Boolean flag and is marked for Moshi adapter-based JSON conversion.
 */
package sk.o2.ocr.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DocumentConfirmResponseValidations(
        val birthNumberAgeCheckValid: Boolean?,
)
