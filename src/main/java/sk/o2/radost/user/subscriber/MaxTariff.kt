/*
 * Holds the max tariff kind, serialized under the "max" discriminator, with an expiry that may be
 * null.
 */
package sk.o2.radost.user.subscriber

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import sk.o2.tariff.TariffId

@Serializable
@SerialName("max")
data class MaxTariff(
    override val id: TariffId,
    override val name: String,
    override val validToTimestamp: Long?,
    override val paymentPeriod: PaymentPeriod
) : ActiveTariff()
