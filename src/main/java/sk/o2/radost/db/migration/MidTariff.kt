/*
 * Serializable tariff record tagged "mid" in polymorphic JSON, with a nullable validity end
 * timestamp.
 */
package sk.o2.radost.db.migration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import sk.o2.tariff.TariffId

@Serializable
@SerialName("mid")
data class MidTariff(
    val id: TariffId,
    val name: String,
    val validToTimestamp: Long?,
) : Tariff()
