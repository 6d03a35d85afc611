/*
 * Holds a required msisdn and optional screenName and group, which Moshi maps to JSON keys of the
 * same names.
 */
package sk.o2.radost.onboarding.data.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CallMeBackRequest(
  @Json(name = "msisdn") val msisdn: String,
  @Json(name = "screenName") val screenName: String?,
  @Json(name = "group") val group: String?,
)
