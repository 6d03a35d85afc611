/*
 * Holds the list found under the JSON key subscriberPromotion; the list is required.
 */
package sk.o2.radost.user.discount.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ApiPromoCodeWrappers(
        @Json(name = "subscriberPromotion") val wrappers: List<ApiPromoCodeWrapper>
)
