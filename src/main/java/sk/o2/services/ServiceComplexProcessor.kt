/*
 * Converts each service of a fetched subscriber complex into a Service and passes the list, the
 * full-refresh flag and the subscriber id to ServiceDao.updateServices in one call. map decodes
 * the server's short codes into enums, falling back to a default value or dropping what it does
 * not know. usageOf turns the first free-unit allowance into whole amounts chosen by service type.
 * No state is kept between calls.
 */
package sk.o2.services

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import sk.o2.complex.ApiComplexProcessor
import sk.o2.complex.model.ApiComplex
import sk.o2.complex.model.ApiFuAllowanceUsage
import sk.o2.complex.model.ApiService
import sk.o2.mutation.MutationState
import sk.o2.subscriber.SubscriberId
import sk.o2.timestamp.TimestampParser
import sk.o2.url.Url
import sk.o2.usageunits.UsageUnitMapper
import sk.o2.usageunits.minutesToSeconds
import sk.o2.usageunits.toBaseAmount
import sk.o2.usageunits.toCount

/**
 * Stores the services of a fetched subscriber complex, with their usage, for the subscriber; a full
 * refresh also removes the stored services the complex no longer lists.
 */
@Inject
@ContributesIntoSet(AppScope::class)
class ServiceComplexProcessor(private val serviceDao: ServiceDao) : ApiComplexProcessor {

    /**
     * The same includeActions flag applies to every service, so the subscriber-level setting
     * governs all services of one complex.
     */
    override fun process(apiComplex: ApiComplex, subscriberId: SubscriberId, fullRefresh: Boolean) {
        // Actions are kept only for a subscriber who manages their services in the app.
        val includeActions = apiComplex.subscriber.selfServiceManagement
        // mapNotNull drops the services that map rejects. For example, statuses "A", "D" and "P"
        // yield two stored services, one Active and one Inactive.
        val services = apiComplex.servicesAndUsage.service.mapNotNull { map(it, includeActions) }
        serviceDao.updateServices(ArrayList(services), fullRefresh, subscriberId)
    }

    /**
     * Returns null only for an unrecognised status. Other unknown codes fall back to a default
     * value instead.
     */
    private fun map(remote: ApiService, includeActions: Boolean): Service? {
        // Active gets no activation time here. Its validUntil is validTo in epoch milliseconds, or
        // null when validTo is missing.
        val status = when (remote.status) {
            "A" -> ServiceStatus.Active(activatedAt = null, validUntil = remote.validTo?.let(::millis))
            "D" -> ServiceStatus.Inactive
            else -> return null
        }
        // Computed once because it sets both the stored type and how usageOf converts amounts.
        val type = serviceType(remote.type)
        // Only the first allowance counts; a null or empty list leaves usage null.
        val usage = remote.fuAllowanceUsage?.firstOrNull()
        // The id joins product and instance with a colon: product "P1" with instance 7 gives
        // "P1:7", and with no instance gives "P1:". This way each instance of a product gets its
        // own id while remoteId stays the product. eligibleForExtraCredit is true only for exactly
        // "Y". selectedOptions is set only when both optionId and serviceOptionValue are present,
        // and is null otherwise.
        return Service(
            id = ServiceId("${remote.productId}:${remote.instanceId ?: ""}"),
            remoteId = ServiceRemoteId(remote.productId),
            name = remote.productName,
            group = serviceGroup(remote.group),
            type = type,
            status = status,
            instanceId = remote.instanceId,
            listPriority = remote.listPriority,
            period = when (remote.period) {
                "M" -> ServicePeriod.MONTH
                "W" -> ServicePeriod.WEEK
                "D" -> ServicePeriod.DAY
                "H" -> ServicePeriod.HOUR
                "DU" -> ServicePeriod.DAY_IF_USED
                "28D" -> ServicePeriod.FOUR_WEEKS
                "U" -> ServicePeriod.PER_USE
                else -> ServicePeriod.NONE
            },
            allowedActions = if (!includeActions) {
                // A subscriber without self-service management gets no actions, whatever
                // allowedModification lists.
                emptyList()
            } else {
                // Splits on commas, trims each name and drops unknown names, so "activate,
                // reset,foo" gives ACTIVATE and RESET. A null value becomes an empty string, whose
                // single empty piece matches nothing, so the result is an empty list.
                remote.allowedModification.orEmpty().split(',').mapNotNull { action ->
                    when (action.trim()) {
                        "activate" -> AllowedAction.ACTIVATE
                        "activateEshop" -> AllowedAction.ACTIVATE_IN_ESHOP
                        "activateAfterTest" -> AllowedAction.ACTIVATE_AFTER_TEST
                        "modify" -> AllowedAction.MODIFY
                        "deactivate" -> AllowedAction.DEACTIVATE
                        "deactivateAfterTest" -> AllowedAction.DEACTIVATE_AFTER_TEST
                        "offerPromoOrDeactivate" -> AllowedAction.GET_RETENTION_PROMO_OR_DEACTIVATE
                        "reset" -> AllowedAction.RESET
                        else -> null
                    }
                }
            },
            aliquotPrice = null,
            listPriceWithVAT = remote.originalPriceWithVAT,
            priceWithVAT = remote.priceWithVAT,
            priceChange = null,
            usage = usage?.let { usageOf(it, type) },
            recurringChargePriceWithVAT = null,
            recurringChargeExpirationTimestamp = null,
            resetPrice = remote.resetPrice ?: 0.0,
            resetType = when (remote.resetType) {
                "add" -> ServiceResetType.ADD
                "reset" -> ServiceResetType.RESET
                "speed" -> ServiceResetType.SPEED
                else -> ServiceResetType.NONE
            },
            resetFUSize = remote.resetFUSize.toBaseAmount(UsageUnitMapper().invoke(remote.resetFUSizeUnit)),
            resetIdOverride = remote.resetProductIdOverride?.let(::ServiceRemoteId),
            parameters = emptyList(),
            serviceTermIds = emptyList(),
            allowResetAfter = remote.allowResetAfter ?: 0,
            activationUrl = remote.activationUrl?.let(::Url),
            eligibleForExtraCredit = remote.eligibleCredit == "Y",
            extraCredits = null,
            selectedOptions = remote.optionId?.let { optionsId ->
                remote.serviceOptionValue?.let { listOf(ServiceOption(ServiceOptionsId(optionsId), ServiceOptionItemId(it))) }
            },
            antiFraudPeriodEndTimestamp = null,
            mutationState = MutationState.None,
            aggregatedServiceIds = emptyList(),
        )
    }

    /** Data amounts in bytes, call amounts in seconds, other amounts as counts. */
    private fun usageOf(usage: ApiFuAllowanceUsage, type: ServiceType): ServiceUsage {
        val units = UsageUnitMapper()
        // Picks the converter once per allowance. is ServiceType.Data matches every Data subtype,
        // and each amount is converted by its own unit. XmsVoice, Sms and Other take the last
        // branch and ignore the unit.
        val amount: (Double?, String?) -> Long = when (type) {
            is ServiceType.Data -> { value, unit -> value.toBaseAmount(units(unit)) }
            // Call amounts are treated as minutes, whatever unit string the server sends.
            ServiceType.Call -> { value, _ -> value.minutesToSeconds() }
            else -> { value, _ -> value.toCount() }
        }
        // Bonus amounts stay null when the server omits them, while the other amounts are passed
        // through the converter even when null. A missing reset count becomes 0.
        return ServiceUsage(
            utilizedFu = amount(usage.utilizedFU, usage.utilizedFUUnit),
            remainingFu = amount(usage.remainingFU, usage.remainingFUUnit),
            initialRolledoverFu = amount(usage.initialRolledoverFU, usage.initialRolledoverFUUnit),
            rolledOverFu = amount(usage.rolledOverFU, usage.rolledOverFUUnit),
            totalFu = amount(usage.totalFU, usage.totalFUUnit),
            utilizedEuFu = amount(usage.utilizedEUFU, usage.utilizedEUFUUnit),
            remainingEuFu = amount(usage.remainingEUFU, usage.remainingEUFUUnit),
            totalEuFu = amount(usage.totalEUFU, usage.totalEUFUUnit),
            totalBonusFu = usage.totalBonusFU?.let { amount(it, usage.totalBonusFUUnit) },
            remainingBonusFu = usage.remainingBonusFU?.let { amount(it, usage.remainingBonusFUUnit) },
            validToTimestamp = usage.validTo?.let(::millis),
            resetCount = usage.resetCount ?: 0,
        )
    }

    /**
     * Exact codes are checked first, and substring matches only afterwards; a null code is Other.
     * For example, "DATA_POST" is PrepOrPost, "VOICE_100MIN" is Call and "SMS_50" is Sms.
     */
    private fun serviceType(code: String?): ServiceType = when (code) {
        "DATA_PREP", "DATA_POST" -> ServiceType.Data.PrepOrPost
        "UL_DATA_POST", "UL_DATA_PREP" -> ServiceType.Data.Unlimited
        "DATA_ROAM" -> ServiceType.Data.Roaming
        "DATA_ROAM_Z2" -> ServiceType.Data.RoamingZ2
        "DATA_ONLYUSED" -> ServiceType.Data.OnlyUsed
        "ROAM_DATA_PREP", "ROAM_DATA_POST" -> ServiceType.Data.RoamingPrepOrPost
        "DATA_APP" -> ServiceType.Data.App
        "XMS_VOICE" -> ServiceType.XmsVoice
        else -> when {
            // Checked before SMS, so a code containing both, such as "SMS_MIN", becomes Call.
            code?.contains("MIN") == true -> ServiceType.Call
            code?.contains("SMS") == true -> ServiceType.Sms
            else -> ServiceType.Other
        }
    }

    /**
     * These codes are separate from the status codes: "A" here means ADDITIONAL. A null or unknown
     * code gives OTHER.
     */
    private fun serviceGroup(code: String?): ServiceGroup = when (code) {
        "NO_ASSET_P" -> ServiceGroup.NO_ASSET
        "SCHED_CHANGE_TARIF" -> ServiceGroup.SCHEDULED_TARIFF_CHANGE
        "A" -> ServiceGroup.ADDITIONAL
        "L" -> ServiceGroup.APP
        "P" -> ServiceGroup.PACKAGE
        "V" -> ServiceGroup.VIRTUAL
        "X" -> ServiceGroup.CREDIT_EXTRA
        "C" -> ServiceGroup.TRIAL
        "D" -> ServiceGroup.DISCOUNT
        "I" -> ServiceGroup.INCLUDED_IN_TARIFF
        "J" -> ServiceGroup.PRICE_HOLDER
        "S" -> ServiceGroup.SERVICE
        "T" -> ServiceGroup.TERMINATION
        else -> ServiceGroup.OTHER
    }

    /**
     * Parses the text with TimestampParser and converts the result through an Instant into epoch
     * milliseconds.
     */
    private fun millis(timestamp: String): Long = TimestampParser.parse(timestamp).toInstant().toEpochMilli()
}
