/*
 * Describes an active tariff of the mid kind by id, name, nullable valid-to timestamp and payment
 * period, for kotlinx.serialization.
 */
package sk.o2.radost.user.subscriber

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import sk.o2.tariff.TariffId
import sk.o2.tariff.TariffIdSerializer

/**
 * "mid" is the name recorded when encoded polymorphically.
 */
@Serializable
@SerialName("mid")
data class MidTariff(
    @Serializable(TariffIdSerializer::class) override val id: TariffId,
    override val name: String,
    override val validToTimestamp: Long?,
    override val paymentPeriod: PaymentPeriod,
) : ActiveTariff()
