/*
 * One subscriber promotion entry: an id, a nested promo-code object, an optional validTo, and the
 * status string exposed as type.
 */
package sk.o2.radost.user.discount.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ApiPromoCodeWrapper(
        @Json(name = "id") val id: String,
        @Json(name = "code") val code: ApiPromoCode,
        @Json(name = "validTo") val validTo: String?,
        @Json(name = "status") val type: String
)
