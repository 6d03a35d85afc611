/*
 * Serializable record of a trial tariff, tagged "trial" in polymorphic JSON; the follow-up tariff,
 * its start time and the service instance may be absent.
 */
package sk.o2.radost.db.migration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import sk.o2.tariff.TariffId

@Serializable
@SerialName("trial")
data class LegacyTrialTariff(
    val id: TariffId,
    val name: String,
    val validToTimestamp: Long?,
    val afterTrialTariffId: TariffId? = null,
    val afterTrialTariffValidFromTimestamp: Long? = null,
    val trialServiceInstanceId: Long? = null,
) : LegacyTariff()
