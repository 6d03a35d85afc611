/*
 * Trial variant of the sealed Tariff, tagged "trial" when encoded. It records the tariff that
 * follows the trial and when that tariff starts.
 */
package sk.o2.radost.db.migration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import sk.o2.tariff.TariffId
import sk.o2.tariff.TariffIdSerializer

/**
 * Without a default, the validToTimestamp key must be present even when null. The last three
 * fields decode as null when missing.
 */
@Serializable
@SerialName("trial")
internal data class TrialTariff(
    @Serializable(with = TariffIdSerializer::class)
    val id: TariffId,
    val name: String,
    val validToTimestamp: Long?,
    @Serializable(with = TariffIdSerializer::class)
    val afterTrialTariffId: TariffId? = null,
    val afterTrialTariffValidFromTimestamp: Long? = null,
    val trialServiceInstanceId: Long? = null
) : Tariff()
