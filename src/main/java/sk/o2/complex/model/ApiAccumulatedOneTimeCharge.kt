/*
 * Holds one accumulated one-time charge, and @Json maps each property to its JSON key, such as
 * name to categoryName.
 */
package sk.o2.complex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiAccumulatedOneTimeCharge(
    @Json(name = "categoryName")
    val name: String,
    @Json(name = "categoryId")
    val id: String,
    @Json(name = "chargeValue")
    val value: Double,
    @Json(name = "chargeValueWithVAT")
    val valueWithVAT: Double
)
