/*
 * Describes the user profile payload as Kotlin data classes. Each @Json annotation gives the wire
 * key that the JSON adapters match when reading and emit when writing.
 */
package sk.o2.user.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only userScopes, authenticatedVia and consentAllowed are non-null, so those three keys must be
 * present with non-null values for decoding to succeed.
 */
@JsonClass(generateAdapter = true)
data class ApiUser(
  @Json(name = "BPcuRefNo") val customerId: Long?,
  @Json(name = "login") val username: String?,
  @Json(name = "subscriberList") val subscribers: List<ApiSubscriber>?,
  @Json(name = "subscriberId") val defaultSubscriberId: Long?,
  @Json(name = "subscriberType") val defaultSubscriberType: String?,
  @Json(name = "msisdn") val defaultSubscriberMsisdn: Long?,
  @Json(name = "BAcuRefNoList") val invoiceProfiles: List<Long>?,
  @Json(name = "BAcuRefNo") val defaultInvoiceProfile: Long?,
  @Json(name = "userScopes") val userScopes: List<String>,
  @Json(name = "authenticatedVia") val authenticatedVia: String,
  @Json(name = "segment") val segment: String?,
  @Json(name = "consentAllowed") val consentAllowed: Boolean
) {
  /**
   * Every subscriber entry needs all three keys with non-null values.
   */
  @JsonClass(generateAdapter = true)
  data class ApiSubscriber(
    @Json(name = "subscriberId") val id: Long,
    @Json(name = "subscriberType") val type: String,
    @Json(name = "msisdn") val msisdn: Long
  )
}
