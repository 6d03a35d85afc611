package sk.o2.payment.credit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import sk.o2.payment.model.ApiPaymentInfo

/**
 * Holds the payment URL parameters that the JSON key urlParams carries, read into paymentUrlData.
 */
@JsonClass(generateAdapter = true)
public data class GeneratePaymentUrlResponse(
  @Json(name = "urlParams")
  val paymentUrlData: ApiPaymentInfo
)
