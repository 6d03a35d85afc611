/*
 * Result of validating a promo code: a required eligible flag plus optional description and
 * validTo strings.
 */
package sk.o2.radost.user.discount.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiPromoCodeValidationStatus(
        @Json(name = "eligible") val isEligible: Boolean,
        @Json(name = "description") val description: String?,
        @Json(name = "validTo") val validTo: String?
)
