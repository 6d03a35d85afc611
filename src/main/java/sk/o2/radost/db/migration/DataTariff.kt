/*
 * A serializable Tariff subtype written under the type name "data", with its id encoded by
 * TariffIdSerializer, a name and an optional end timestamp.
 */
package sk.o2.radost.db.migration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import sk.o2.tariff.TariffId
import sk.o2.tariff.TariffIdSerializer

@Serializable
@SerialName("data")
internal data class DataTariff(
    @Serializable(with = TariffIdSerializer::class) val id: TariffId,
    val name: String,
    val validToTimestamp: Long?
) : Tariff()
