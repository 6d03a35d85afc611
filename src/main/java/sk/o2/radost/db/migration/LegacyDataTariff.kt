/*
 * Serializable data tariff in the legacy tariff hierarchy, tagged "data" for polymorphic decoding.
 */
package sk.o2.radost.db.migration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import sk.o2.tariff.TariffId
import sk.o2.tariff.TariffIdSerializer

@Serializable
@SerialName("data")
internal data class LegacyDataTariff(
    @Serializable(with = TariffIdSerializer::class)
    val id: TariffId,
    val name: String,
    val validToTimestamp: Long?
) : LegacyTariff()
