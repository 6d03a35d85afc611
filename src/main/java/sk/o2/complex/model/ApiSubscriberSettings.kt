/*
 * Three required flags for the subscriber's digital box, payment and billing.
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiSubscriberSettings(
    val hasDigitalBox: Boolean,
    val hasDigitalPayment: Boolean,
    val hasDigitalBilling: Boolean,
)
