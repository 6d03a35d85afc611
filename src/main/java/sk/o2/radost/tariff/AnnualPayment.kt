/*
 * Serializable pairing of a payment period id with its annual price.
 */
package sk.o2.radost.tariff

import kotlinx.serialization.Serializable
import sk.o2.radost.paymentperiod.PaymentPeriodId

@Serializable
data class AnnualPayment(
    val id: PaymentPeriodId,
    val price: Double,
)
