/*
 * JSON wrapper: the "urlParams" object is read into paymentUrlData as ApiPaymentInfo.
 */
package sk.o2.payment.credit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import sk.o2.payment.model.ApiPaymentInfo

@Serializable data class TopUpPaymentResponse(@SerialName("urlParams") val paymentUrlData: ApiPaymentInfo)
