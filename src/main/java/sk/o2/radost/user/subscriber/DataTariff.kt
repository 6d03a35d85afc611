/*
 * Data tariff variant of ActiveTariff: polymorphic serialization tags it "data", and its id is
 * written through TariffIdSerializer.
 */
package sk.o2.radost.user.subscriber

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import sk.o2.tariff.TariffId
import sk.o2.tariff.TariffIdSerializer

@Serializable
@SerialName("data")
data class DataTariff(
  @Serializable(with = TariffIdSerializer::class) override val id: TariffId,
  override val name: String,
  override val validToTimestamp: Long?,
  override val paymentPeriod: PaymentPeriod,
) : ActiveTariff()
