/*
 * Models how a tariff is paid: monthly with no extra data, or annually with a period id and annual
 * payment.
 */
package sk.o2.radost.user.subscriber

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import sk.o2.radost.paymentperiod.PaymentPeriodId

@Serializable
sealed interface PaymentPeriod {
    /**
     * Encodes with serial name "monthly" and no fields.
     */
    @Serializable
    @SerialName("monthly")
    data object Monthly : PaymentPeriod

    @Serializable
    @SerialName("annually")
    data class Annually(
        val id: PaymentPeriodId,
        val annualPayment: AnnualPayment,
    ) : PaymentPeriod
}
