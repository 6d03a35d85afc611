/*
 * Holds the promo validation status read from the JSON key validatePromoStatus, with a
 * Moshi-generated adapter.
 */
package sk.o2.radost.user.discount.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidatePromoCodeResponse (
        @Json(name = "validatePromoStatus") val validationStatus: ApiPromoCodeValidationStatus
)
