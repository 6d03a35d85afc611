/*
 * Serializable mid variant of the sealed tariff hierarchy, with the same fields as max and min.
 */
package sk.o2.radost.db.migration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import sk.o2.tariff.TariffId
import sk.o2.tariff.TariffIdSerializer

/**
 * Decoding picks this class when the discriminator is "mid".
 */
@Serializable
@SerialName("mid")
data class LegacyMidTariff(
    @Serializable(with = TariffIdSerializer::class)
    val id: TariffId,
    val name: String,
    val validToTimestamp: Long?,
) : LegacyTariff()
