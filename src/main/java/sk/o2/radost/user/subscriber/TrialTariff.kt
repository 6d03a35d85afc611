/*
 * Holds a trial tariff as a serializable subtype of ActiveTariff, tagged "trial", along with the
 * tariff, start time and payment period that follow the trial.
 */
package sk.o2.radost.user.subscriber

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import sk.o2.radost.paymentperiod.PaymentPeriodId
import sk.o2.tariff.TariffId
import sk.o2.tariff.TariffIdSerializer

@Serializable
@SerialName("trial")
data class TrialTariff(

    @SerialName("id")
    @Serializable(with = TariffIdSerializer::class)
    override val id: TariffId,

    override val name: String,
    override val validToTimestamp: Long?,
    override val paymentPeriod: PaymentPeriod,

    @Serializable(with = TariffIdSerializer::class)
    val afterTrialTariffId: TariffId? = null,

    val afterTrialTariffValidFromTimestamp: Long? = null,
    val trialServiceInstanceId: Long? = null,
    val afterTrialPaymentPeriodId: PaymentPeriodId?

) : ActiveTariff()
