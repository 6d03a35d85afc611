/*
 * Serializable min variant; its id goes through TariffIdSerializer, and validToTimestamp accepts
 * null.
 */
package sk.o2.radost.db.migration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import sk.o2.tariff.TariffId
import sk.o2.tariff.TariffIdSerializer

/**
 * The serial name "min" tags this class in encoded output.
 */
@Serializable
@SerialName("min")
data class LegacyMinTariff(
    @Serializable(with = TariffIdSerializer::class)
    val id: TariffId,
    val name: String,
    val validToTimestamp: Long?,
) : LegacyTariff()
