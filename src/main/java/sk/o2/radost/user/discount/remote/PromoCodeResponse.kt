/*
 * Top-level reply whose subscriberPromotions key may be missing or null, which leaves wrappers
 * null.
 */
package sk.o2.radost.user.discount.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class PromoCodeResponse(
        @Json(name = "subscriberPromotions") val wrappers: ApiPromoCodeWrappers?
)
