/*
 * Promo code mapped to a JSON object with one required key, code.
 */
package sk.o2.radost.user.discount.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiPromoCode(
        @Json(name = "code") val value: String
)
