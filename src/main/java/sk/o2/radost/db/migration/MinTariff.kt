/*
 * A Tariff subtype serialized under the name min, holding an id encoded with TariffIdSerializer, a
 * name and an optional validToTimestamp.
 */
package sk.o2.radost.db.migration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import sk.o2.tariff.TariffId
import sk.o2.tariff.TariffIdSerializer

@SerialName("min")
@Serializable
internal data class MinTariff(
    @Serializable(TariffIdSerializer::class) val id: TariffId,
    val name: String,
    val validToTimestamp: Long?,
) : Tariff()
