/*
 * One serializable variant of the sealed tariff hierarchy.
 */
package sk.o2.radost.db.migration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import sk.o2.tariff.TariffId
import sk.o2.tariff.TariffIdSerializer

@Serializable
@SerialName("max")
data class LegacyMaxTariff(
    @Serializable(with = TariffIdSerializer::class)
    val id: TariffId,
    val name: String,
    val validToTimestamp: Long?,
) : LegacyTariff()
