/*
 * Parcelable result of a payment gateway visit, which is success, fail or error, each with an
 * action string.
 */
package sk.o2.paymentgateway

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class PaymentGatewayResult : Parcelable {

    @Parcelize
    data class Success(val action: String) : PaymentGatewayResult()

    @Parcelize
    data class Fail(val action: String) : PaymentGatewayResult()

    @Parcelize
    data class Error(val action: String) : PaymentGatewayResult()
}
