package sk.o2.radost.onboarding.data.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is optional, so even an empty object parses.
 */
@JsonClass(generateAdapter = true)
data class OnboardingErrorResponse(
  @Json(name = "statusCode") val statusCode: Int?,
  @Json(name = "message") val message: String?,
)
