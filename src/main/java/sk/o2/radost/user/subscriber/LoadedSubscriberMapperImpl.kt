/*
 * Converts one subscriber payload from the backend into a LoadedSubscriber, throwing instead of
 * returning partial data when a required field is missing. toLoadedSubscriber picks the single
 * active tariff, reads timestamps and the port-in state from the active services, and works out a
 * payment period that every tariff kind shares. The tariff id then selects one of five tariff
 * kinds. The min, mid and max kinds get their expiry from getXmsVoiceValidTo, while the trial and
 * data kinds read it from their own services.
 */
package sk.o2.radost.user.subscriber

import java.time.Instant
import java.time.temporal.ChronoUnit
import sk.o2.complex.LoadedSubscriberMapper
import sk.o2.complex.UnknownTariffException
import sk.o2.complex.model.ApiComplex
import sk.o2.complex.model.ApiService
import sk.o2.customer.CustomerId
import sk.o2.msisdn.Msisdn
import sk.o2.mutation.MutationState
import sk.o2.radost.paymentperiod.PaymentPeriodId
import sk.o2.subscriber.InvoiceProfileId
import sk.o2.subscriber.SubscriberPermission
import sk.o2.subscriber.createSubscriberId
import sk.o2.tariff.TariffId
import sk.o2.timestamp.TimestampParser

class LoadedSubscriberMapperImpl : LoadedSubscriberMapper {

    data class AdditionalTrialTariffParams(
        val validTo: Long,
        val trialServiceInstanceId: Long,
        val afterTrialTariffId: TariffId,
        val afterTrialTariffValidFrom: Long,
        val afterTrialPaymentPeriodId: PaymentPeriodId?
    )

    override fun toLoadedSubscriber(
        apiComplex: ApiComplex,
        permissions: Set<SubscriberPermission>,
        canTopUp: Boolean,
        o2PaydId: InvoiceProfileId?,
        customerId: CustomerId
    ): LoadedSubscriber {
        val apiSubscriber = apiComplex.subscriber
        val subscriberId = createSubscriberId(apiSubscriber.id.toString(), apiSubscriber.msisdn.toString())
        val services = apiComplex.servicesAndUsage.service
        val usageRest = apiComplex.servicesAndUsage.usageAt
        /**
         * A null or empty tariff list fails here. The check then requires exactly one tariff with
         * status "A", so the find below cannot miss. For example, two active tariffs fail the
         * check.
         */
        val activeTariffs = apiSubscriber.tariffs?.takeIf { it.isNotEmpty() } ?: error("No tariffs")
        check(activeTariffs.count { it.status == "A" } == 1) { "More or less than 1 active tariff" }
        val activeTariff = activeTariffs.find { it.status == "A" } ?: error("No active tariff")
        /**
         * A missing activation date becomes 0L, not null.
         */
        val activationTimestampMillis = apiSubscriber.activationDate?.let { TimestampParser.parseUtcToEpochMillis(it) } ?: 0L
        /**
         * Stays null unless an active group "T" termination service exists and carries a
         * plannedTerminationDate parameter.
         */
        val terminationTimestampMillis = services.find {
            it.status == "A" &&
                    it.group == "T" &&
                    it.productId == "O4:RA:PLAN:MSISDN:TERMINATION"
        }
            ?.let { tservice ->
                tservice.parameters?.parameter?.find { it.key == "plannedTerminationDate" }?.value?.let { param ->
                    TimestampParser.parseUtcToEpochMillis(param)
                }
            }
        val service = services.find {
            it.status == "A" &&
                    (it.productId == "O4:RA:PORTIN_EXISTING_VIRTUAL" || it.productId == "O4:RA:PORTIN_EXISTING")
        }
        /**
         * Only IN_PROGRESS or null come out of this mapping. Either port-in product id counts, as
         * long as its service is active.
         */
        val portInStatus = service?.let { PortInStatus.IN_PROGRESS }
        /**
         * Unlike the activation date, usageAt has no fallback and is always parsed.
         */
        val usageRefreshedTimestampInMillis = TimestampParser.parseUtcToEpochMillis(usageRest)

        /**
         * Arguments are positional, so their order must match the LoadedSubscriber constructor.
         * The literal false and the three MutationState.None values are the same for every
         * subscriber built here.
         */
        return LoadedSubscriber(
            subscriberId,
            Msisdn(apiSubscriber.msisdn.toString()),
            permissions,
            false,
            canTopUp,
            customerId,
            apiSubscriber.bpFirstName ?: "",
            activeTariff.let {
                // A tariff without a name fails, and the message names its id.
                val tariffName = it.name ?: error("No tariff name for '${it.id}'")
                val tariffId = TariffId(it.id)

                val annuallyPlan = apiComplex.servicesAndUsage.annualPayment
                val topupServiceForPrepaid =
                    services
                        .find { it.group == "ANNUAL_PAYMENT" && it.status == "A" }
                // The product id of the active ANNUAL_PAYMENT service becomes the PaymentPeriodId
                // for annual billing.
                val nextActiveTariff = topupServiceForPrepaid?.productId

                var annualPayment = annuallyPlan?.let {
                    // Any state string outside these four fails instead of falling back to a
                    // default.
                    val state = when (it.state) {
                        "NotPaid" -> AnnualPayment.State.NOT_PAID
                        "Paid" -> AnnualPayment.State.PAID
                        "PendingProlong" -> AnnualPayment.State.PENDING_PROLONG
                        "Pending" -> AnnualPayment.State.PENDING
                        else -> null
                    } ?: error("Unknown annualPaymentState '${it.state}'")

                    AnnualPayment(
                        it.remainingPrePaidCycles,
                        it.prePaidCycles,
                        state
                    )
                }

                // Annual billing needs both the annualPayment block and an active ANNUAL_PAYMENT
                // service. If either is missing the result is Monthly, even when the other one is
                // present.
                val paymentPeriod = if (nextActiveTariff == null || annualPayment == null) {
                    PaymentPeriod.Monthly
                } else {
                    PaymentPeriod.Annually(PaymentPeriodId(nextActiveTariff), annualPayment)
                }

                // The tariff id alone picks the kind. An id outside these five throws
                // UnknownTariffException.
                when (it.id) {
                    "O4:RA:PRP:TARIF:RADOST_MALA" -> {
                        MinTariff(
                            id = tariffId,
                            name = tariffName,
                            validToTimestamp = getXmsVoiceValidTo(services),
                            paymentPeriod = paymentPeriod
                        )
                    }

                    "O4:RA:PRP:TARIF:RADOST_TRIAL" -> {
                        // The first active group "C" service is treated as the trial service. An
                        // active trial without one fails.
                        val service = services
                            .find { it.status == "A" && it.group == "C" }
                            ?: error("No trial service found for active trial")

                        val validTo = service.validTo
                            ?: error("Trial service has no validTo for active trial")
                        // The expiry is the service validTo plus one day, and the follow-up tariff
                        // starts one day after that. For example, a parsed validTo of
                        // 1_000_000_000_000 gives 1_000_086_400_000 here and 1_000_172_800_000 for
                        // afterTrialTariffValidFrom.
                        val validToTimestampMillis = Instant.ofEpochMilli(TimestampParser.parseUtcToEpochMillis(validTo))
                            .plus(1L, ChronoUnit.DAYS).toEpochMilli()
                        val afterTrialTariffValidFrom = Instant.ofEpochMilli(validToTimestampMillis)
                            .plus(1L, ChronoUnit.DAYS).toEpochMilli()

                        // The Ra_Tariff parameter is required and names the tariff that follows
                        // the trial.
                        val afterTrialTariffId = service.parameters?.parameter
                            ?.find { it.key == "Ra_Tariff" }
                            ?.value?.let { TariffId(it) }
                            ?: error("No next active tariff id set for active trial")

                        // The instance id is required, so a trial service without one fails.
                        val trialServiceInstanceId = service.instanceId
                            ?: error("No instanceId set for trial service")

                        // Ra_Annual_Payment is optional. If it is absent or blank,
                        // afterTrialPaymentPeriodId is null.
                        val afterTrialPaymentPeriod = service.parameters?.parameter
                            ?.find { it.key == "Ra_Annual_Payment" }
                            ?.value?.let {
                                val paymentPeriodId = it.ifBlank { null }
                                paymentPeriodId?.let {
                                    PaymentPeriodId(it)
                                }
                            }

                        TrialTariff(
                            id = tariffId,
                            name = tariffName,
                            validToTimestamp = validToTimestampMillis,
                            trialServiceInstanceId = trialServiceInstanceId,
                            afterTrialTariffId = afterTrialTariffId,
                            afterTrialTariffValidFromTimestamp = afterTrialTariffValidFrom,
                            paymentPeriod = paymentPeriod,
                            afterTrialPaymentPeriodId = afterTrialPaymentPeriod
                        )
                    }

                    "O4:RA:PRP:TARIF:RADOST_VELKA" -> {
                        MidTariff(
                            id = tariffId,
                            name = tariffName,
                            validToTimestamp = getXmsVoiceValidTo(services),
                            paymentPeriod = paymentPeriod
                        )
                    }

                    "O4:RA:PRP:TARIF:RADOST_NEKONECNA" -> {
                        MaxTariff(
                            id = tariffId,
                            name = tariffName,
                            validToTimestamp = getXmsVoiceValidTo(services),
                            paymentPeriod = paymentPeriod
                        )
                    }

                    "O4:RA:PRP:TARIF:RADOST_DATOVA" -> {
                        // Stays null unless there is an active group "I" DATA_PREP service with a
                        // DATA_PREP allowance that has a validTo.
                        val dataService = services
                            .find { it.status == "A" && it.group == "I" && it.type == "DATA_PREP" }
                        val dataValidToTimestamp = dataService?.fuAllowanceUsage
                            ?.find { it.type == "DATA_PREP" }
                            ?.validTo?.let { TimestampParser.parseUtcToEpochMillis(it) }

                        DataTariff(
                            id = tariffId,
                            name = tariffName,
                            validToTimestamp = dataValidToTimestamp,
                            paymentPeriod = paymentPeriod,
                        )
                    }

                    else -> {
                        throw UnknownTariffException()
                    }
                }
            },
            apiSubscriber.email?.invoiceEmail,
            MutationState.None,
            activationTimestampMillis,
            terminationTimestampMillis,
            MutationState.None,
            portInStatus,
            MutationState.None,
            usageRefreshedTimestampInMillis
        )
    }

    companion object {

        /**
         * Takes the first active group "I" XMS_VOICE service, then its XMS_VOICE allowance, and
         * parses that allowance's validTo. If any step finds nothing, the result is null.
         */
        private fun getXmsVoiceValidTo(services: List<ApiService>): Long? {
            return services.find { it.status == "A" && it.group == "I" && it.type == "XMS_VOICE" }
                ?.fuAllowanceUsage?.find { it.type == "XMS_VOICE" }?.validTo
                ?.let { voiceExtended -> TimestampParser.parseUtcToEpochMillis(voiceExtended) }
        }
    }
}
