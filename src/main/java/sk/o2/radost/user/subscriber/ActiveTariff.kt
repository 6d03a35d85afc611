/*
 * Serializable sealed base shared by a subscriber's tariff kinds, with an optional validity end
 * timestamp.
 */
package sk.o2.radost.user.subscriber

import kotlinx.serialization.Serializable
import sk.o2.tariff.TariffId

@Serializable
sealed class ActiveTariff {
  abstract val id: TariffId
  abstract val name: String
  abstract val paymentPeriod: PaymentPeriod
  abstract val validToTimestamp: Long?
}
