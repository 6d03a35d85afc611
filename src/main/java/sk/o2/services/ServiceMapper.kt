/*
 * Converts a list of remote service records into domain `Service` objects in a single call. The
 * pipeline runs in three stages. First, a fold splits the input into extra-credit records (group
 * "X") and everything else, discarding group "E". Second, any usable extra-credit allowances are
 * merged into one synthetic record appended to the end of the other records. Third, each remaining
 * record is mapped field by field into a `Service`, and records whose status is neither "A" nor
 * "D" are dropped. The `includeActions` flag only affects whether allowed actions are filled in.
 */
package sk.o2.services

import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull
import sk.o2.complex.model.ApiExtraCredit
import sk.o2.complex.model.ApiService
import sk.o2.hash.Base64Flags
import sk.o2.hash.encodeBase64
import sk.o2.hash.encodingCharset
import sk.o2.hash.hash
import sk.o2.mutation.MutationState
import sk.o2.timestamp.TimestampParser
import sk.o2.timestamp.toLocalDate
import sk.o2.url.Url
import sk.o2.usageunits.UsageUnitMapper
import sk.o2.usageunits.minutesToSeconds
import sk.o2.usageunits.toBaseAmount

/**
 * Implemented as a function type, so an instance can be passed or called wherever a
 * `(List<ApiService>, Boolean) -> List<Service>` is expected. It holds no state, so each call is
 * independent.
 */
class ServiceMapper : (List<ApiService>, Boolean) -> List<Service> {

    /**
     * Output order is the non-credit, non-"E" records in their input order, followed by at most
     * one merged credit record. Every record is then filtered by status, so the result can be
     * shorter than the input, and an empty input yields an empty list.
     */
    override fun invoke(remotes: List<ApiService>, includeActions: Boolean): List<Service> = remotes
        // Extra credit services are collected separately, "E" services are dropped.
        .fold(Pair(mutableListOf<ApiService>(), mutableListOf<ApiService>())) { (credits, others), remote ->
            when (remote.groupCode) {
                "X" -> credits.add(remote)
                "E" -> {}
                else -> others.add(remote)
            }
            // The fold mutates the two lists in place and passes the same pair on, so both lists
            // accumulate across the whole input rather than being rebuilt per element.
            Pair(credits, others)
        }
        .let { (creditServices, others) -> others.apply {
            // Because this runs inside `apply` on the non-credit list, the merged record is added
            // to that same list and ends up last. When no "X" records exist, the list passes
            // through unchanged.
            if (creditServices.isNotEmpty()) {
                // Only the first allowance usage of each credit record is examined. For example,
                // with three "X" records where one lacks `validUntil`, two extra credits are
                // produced. If none qualify, every "X" record disappears from the output, since
                // the originals are never re-added.
                val extraCredits = creditServices.mapNotNull { creditService ->
                    val allowance = creditService.allowanceUsages?.firstOrNull()
                    val amount = allowance?.balance
                    val expiresAt = allowance?.validUntil
                    // The safe-call comparison is false when `allowance` is null, so a record
                    // without allowance usages is skipped just like one with a different type.
                    if (allowance?.type == "EXTRACREDIT" && amount != null && expiresAt != null) {
                        // The expiry comes first and the balance second, matching the
                        // `ApiExtraCredit` constructor order used here.
                        ApiExtraCredit(expiresAt, amount)
                    } else {
                        null
                    }
                }
                // All extra credits are merged into a single service.
                if (extraCredits.isNotEmpty()) {
                    // All fields come from the last credit record in input order, except two.
                    // `allowanceUsages` is cleared, so the mapping stage later gives this record a
                    // null usage. `extraCredits` carries the collected list, so the record's
                    // status, group and ids are those of the last "X" record.
                    val copy = creditServices.last().let {
                        ApiService(
                            productId = it.productId,
                            productName = it.productName,
                            groupCode = it.groupCode,
                            active = it.active,
                            typeNew = it.typeNew,
                            type = it.type,
                            icon = it.icon,
                            status = it.status,
                            descriptionLong = it.descriptionLong,
                            descriptionSale = it.descriptionSale,
                            note = it.note,
                            originalPrice = it.originalPrice,
                            debtorCode = it.debtorCode,
                            relatedServiceId = it.relatedServiceId,
                            relatedServiceName = it.relatedServiceName,
                            relatedServiceDate = it.relatedServiceDate,
                            subscriptionDate = it.subscriptionDate,
                            durationType = it.durationType,
                            sortValue = it.sortValue,
                            price = it.price,
                            alias = it.alias,
                            lowerBound = it.lowerBound,
                            subscriptionId = it.subscriptionId,
                            serviceDebtorCode = it.serviceDebtorCode,
                            allowanceUsages = null,
                            allowanceUpdates = it.allowanceUpdates,
                            recurringCharges = it.recurringCharges,
                            changeTermId = it.changeTermId,
                            changeTerm = it.changeTerm,
                            actions = it.actions,
                            url = it.url,
                            extraCredits = extraCredits,
                            options = it.options,
                            isXc = it.isXc,
                            region = it.region,
                            customProperties = it.customProperties,
                            expiresAt = it.expiresAt,
                            prepaid = it.prepaid,
                            relatedServiceIds = it.relatedServiceIds,
                        )
                    }
                    // Appended to the non-credit list, which becomes the input of the per-record
                    // mapping below.
                    add(copy)
                }
            }
        } }
        .mapNotNull {
            // Records with any status other than "A" or "D", including null, are removed here via
            // the labelled return. This also applies to the merged credit record, whose status is
            // copied from the last "X" record.
            val status = when (it.status) {
                "A" -> ServiceStatus.Active(
                    activatedAt = it.descriptionLong?.let(TimestampParser::parse),
                    validUntil = it.changeTerm?.let(TimestampParser::parse),
                )
                "D" -> ServiceStatus.Inactive
                else -> return@mapNotNull null
            }

            // Exact codes are matched first. Substring checks apply only to unmatched codes, and
            // "MIN" is tested before "SMS", so a code such as "SMS_MIN_100" becomes `Call`. A null
            // `typeNew` falls through to `Other`. The chosen type later decides how usage amounts
            // are converted.
            val type = when (it.typeNew) {
                "DATA_PREP", "DATA_POST" -> ServiceType.Data.PrepOrPost
                "UL_DATA_POST", "UL_DATA_PREP" -> ServiceType.Data.Unlimited
                "DATA_ROAM" -> ServiceType.Data.Roaming
                "DATA_ROAM_Z2" -> ServiceType.Data.RoamingZ2
                "DATA_ONLYUSED" -> ServiceType.Data.OnlyUsed
                "ROAM_DATA_PREP", "ROAM_DATA_POST" -> ServiceType.Data.RoamingPrepOrPost
                "DATA_APP" -> ServiceType.Data.App
                "XMS_VOICE" -> ServiceType.XmsVoice
                else -> when {
                    it.typeNew?.contains("MIN") == true -> ServiceType.Call
                    it.typeNew?.contains("SMS") == true -> ServiceType.Sms
                    else -> ServiceType.Other
                }
            }

            // The id is a hash of `productId`, with ":" and `note` appended only when `active` is
            // exactly true, encoded as URL-safe Base64 without padding or line wraps. For example,
            // "P1" with active true and note "N" hashes "P1:N", while active false or null hashes
            // just "P1". Two records with the same inputs get equal ids.
            Service(
                id = ServiceId(
                    "${it.productId}${if (it.active == true) ":${it.note}" else ""}"
                        .toByteArray(encodingCharset)
                        .hash()
                        .encodeBase64(Base64Flags.NO_WRAP_NO_PADDING_URL_SAFE)
                        .toString(encodingCharset)
                ),
                remoteId = ServiceRemoteId(it.productId),
                name = it.productName,
                group = when (it.groupCode) {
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
                },
                type = type,
                status = status,
                activatedBy = it.note,
                startedBy = it.descriptionSale,
                updatePeriod = when (it.subscriptionDate) {
                    "M" -> ServicePeriod.MONTH
                    "W" -> ServicePeriod.WEEK
                    "D" -> ServicePeriod.DAY
                    "H" -> ServicePeriod.HOUR
                    "DU" -> ServicePeriod.DAY_IF_USED
                    "28D" -> ServicePeriod.FOUR_WEEKS
                    "U" -> ServicePeriod.PER_USE
                    else -> ServicePeriod.NONE
                },
                allowedActions = it.durationType?.takeIf { it.isNotEmpty() }?.let {
                    // A null or empty `durationType` gives an empty list before this point. When
                    // `includeActions` is false, the result is always empty regardless of content.
                    // Unrecognised action strings are dropped rather than failing, so
                    // `listOf("activate", "x")` maps to `[ACTIVATE]`.
                    if (!includeActions) emptyList<AllowedAction>() else it.mapNotNull { allowedAction ->
                        when (allowedAction) {
                            "deactivate" -> AllowedAction.DEACTIVATE
                            "activateAfterTest" -> AllowedAction.ACTIVATE_AFTER_TEST
                            "activate" -> AllowedAction.ACTIVATE
                            "modify" -> AllowedAction.MODIFY
                            "reset" -> AllowedAction.RESET
                            "offerPromoOrDeactivate" -> AllowedAction.GET_RETENTION_PROMO_OR_DEACTIVATE
                            "activateEshop" -> AllowedAction.ACTIVATE_IN_ESHOP
                            "deactivateAfterTest" -> AllowedAction.DEACTIVATE_AFTER_TEST
                            else -> null
                        }
                    }
                } ?: emptyList(),
                forDebtorCode = it.prepaid,
                forServiceDebtorCode = it.debtorCode,
                forServiceRemoteId = it.originalPrice,
                priceChange = it.relatedServiceId?.let { priceAfterChange ->
                    when {
                        // A price change is produced only when `relatedServiceId` is present and
                        // at least one of name or date is present. With an id but neither of the
                        // other two, the result is null.
                        it.relatedServiceName == null && it.relatedServiceDate == null -> null
                        else -> ServicePriceChange(
                            priceAfterChange = priceAfterChange,
                            priceChangeDescription = it.relatedServiceName,
                            priceChangeEffectiveAt = it.relatedServiceDate?.let(TimestampParser::parse),
                        )
                    }
                },
                usage = when (val usage = it.allowanceUsages?.firstOrNull()) {
                    // Only the first allowance usage is used. Records without one, including the
                    // merged credit record, get a null usage.
                    null -> null
                    else -> {
                        // Parsed once and shared by all three branches below, so every branch
                        // reports the same expiry.
                        val validUntil = usage.validUntil?.let(TimestampParser::parse)
                        // `type` is the value chosen above from `typeNew`. Any `ServiceType.Data`
                        // subtype takes the unit-aware branch.
                        val isDataService = when (type) {
                            is ServiceType.Data -> true
                            else -> false
                        }
                        // A missing fair-use limit becomes 0, not null, in every branch.
                        val fuLimit = usage.fuLimit ?: 0

                        // Each amount is converted with its own unit field, so, for example,
                        // `used` and `balance` can arrive in different units and still end up in
                        // the same base unit.
                        if (isDataService) {
                            ServiceUsage(
                                used = usage.used.toBaseAmount(UsageUnitMapper.toUsageUnit(usage.usedUnit)),
                                balance = usage.balance.toBaseAmount(UsageUnitMapper.toUsageUnit(usage.balanceUnit)),
                                total = usage.total.toBaseAmount(UsageUnitMapper.toUsageUnit(usage.totalUnit)),
                                freeFromSmsCall = usage.freeFromSmsCall.toBaseAmount(UsageUnitMapper.toUsageUnit(usage.freeFromSmsCallUnit)),
                                freeFromInApp = usage.freeFromInApp.toBaseAmount(UsageUnitMapper.toUsageUnit(usage.freeFromInAppUnit)),
                                minimumPrepaid = usage.minimumPrepaid.toBaseAmount(UsageUnitMapper.toUsageUnit(usage.minimumPrepaidUnit)),
                                minimumPrepaidUsed = usage.minimumPrepaidUsed.toBaseAmount(UsageUnitMapper.toUsageUnit(usage.minimumPrepaidUsedUnit)),
                                remaining = usage.remaining.toBaseAmount(UsageUnitMapper.toUsageUnit(usage.remainingUnit)),
                                total2 = usage.total2.toBaseAmount(UsageUnitMapper.toUsageUnit(usage.total2Unit)),
                                used2 = usage.used2.toBaseAmount(UsageUnitMapper.toUsageUnit(usage.used2Unit)),
                                validUntil = validUntil,
                                fuLimit = fuLimit,
                            )
                        } else if (type is ServiceType.Call) {
                            // Call amounts are converted from minutes to seconds. `freeFromInApp`
                            // is handled inline instead. A value of -1 after truncation to `Long`
                            // is kept as -1; otherwise it is multiplied by 60, truncated and
                            // clamped at 0. So 2.5 becomes 150, -1 stays -1, and -3 becomes 0.
                            ServiceUsage(
                                used = usage.used.minutesToSeconds(),
                                balance = usage.balance.minutesToSeconds(),
                                total = usage.total.minutesToSeconds(),
                                freeFromSmsCall = usage.freeFromSmsCall.minutesToSeconds(),
                                freeFromInApp = if (usage.freeFromInApp.toLong() != -1L) {
                                    (usage.freeFromInApp * 60L).toLong().coerceAtLeast(0L)
                                } else {
                                    -1L
                                },
                                minimumPrepaid = usage.minimumPrepaid.minutesToSeconds(),
                                minimumPrepaidUsed = usage.minimumPrepaidUsed.minutesToSeconds(),
                                remaining = usage.remaining.minutesToSeconds(),
                                total2 = usage.total2.minutesToSeconds(),
                                used2 = usage.used2.minutesToSeconds(),
                                validUntil = validUntil,
                                fuLimit = fuLimit,
                            )
                        } else {
                            // SMS, `XmsVoice` and `Other` types use `toCount`, except
                            // `freeFromInApp`, which is only truncated with `toLong`, so -1 passes
                            // through unchanged.
                            ServiceUsage(
                                used = usage.used.toCount(),
                                balance = usage.balance.toCount(),
                                total = usage.total.toCount(),
                                freeFromSmsCall = usage.freeFromSmsCall.toCount(),
                                freeFromInApp = usage.freeFromInApp.toLong(),
                                minimumPrepaid = usage.minimumPrepaid.toCount(),
                                minimumPrepaidUsed = usage.minimumPrepaidUsed.toCount(),
                                remaining = usage.remaining.toCount(),
                                total2 = usage.total2.toCount(),
                                used2 = usage.used2.toCount(),
                                validUntil = validUntil,
                                fuLimit = fuLimit,
                            )
                        }
                    }
                },
                recurringChargeAmount = it.allowanceUpdates?.firstOrNull()?.amountEur,
                recurringChargeUpdatedAt = it.allowanceUpdates?.firstOrNull()?.amountUpdatedAt?.let(TimestampParser::parse),
                price = it.price ?: 0.0,
                resetType = when (it.alias) {
                    "add" -> ServiceResetType.ADD
                    "reset" -> ServiceResetType.RESET
                    "speed" -> ServiceResetType.SPEED
                    else -> ServiceResetType.NONE
                },
                resetValue = it.lowerBound.toBaseAmount(UsageUnitMapper.toUsageUnit(it.subscriptionId)),
                subscriptionRemoteId = it.serviceDebtorCode?.let(::ServiceRemoteId),
                parameters = it.recurringCharges?.items?.mapNotNull parameter@{ parameter ->
                    val key = parameter.key ?: return@parameter null
                    // Parameters without a key were dropped just above, so every
                    // `ServiceParameter` has a non-null key. A missing `items` list yields an
                    // empty parameter list.
                    ServiceParameter(
                        key = key,
                        value = parameter.value?.let {
                            // The JSON primitive is rendered by trying boolean, then integer, then
                            // floating point, then the raw content, and a missing value becomes
                            // "". For example, 42 gives "42" and 1.5 gives "1.5", because "1.5"
                            // fails the integer parse before the double parse succeeds.
                            it.booleanOrNull?.toString()
                                ?: it.longOrNull?.toString()
                                ?: it.doubleOrNull?.toString()
                                ?: it.content
                        } ?: "",
                        type = when (parameter.type) {
                            "MSISDN" -> ServiceParameter.Type.PHONE
                            "EMAIL" -> ServiceParameter.Type.EMAIL
                            "SLIDER" -> ServiceParameter.Type.SLIDER
                            else -> null
                        },
                        name = parameter.name,
                        validator = when (parameter.validation) {
                            "REGEX_MSISDN_SK" -> ServiceParameter.ValidationType.MSISDN
                            "REGEX_EMAIL" -> ServiceParameter.ValidationType.EMAIL
                            "REGEX_NUMBER_RNG_6_30", "REGEX_NUMBER_RNG_6_50" -> {
                                // Both range codes map to the same validator, so the distinct
                                // ranges are not kept in the result.
                                ServiceParameter.ValidationType.AUTO_TOP_UP_AMOUNT
                            }
                            "REGEX_TESCO_CLUBCARD" -> ServiceParameter.ValidationType.CLUB_CARD
                            else -> null
                        },
                        adjustment = parameter.sliderProperties?.let { adjustment ->
                            ServiceParameter.AdjustmentProperties(
                                addLabel = adjustment.addLabel,
                                decreaseLabel = adjustment.decreaseLabel,
                                increaseLabel = adjustment.increaseLabel,
                                increment = adjustment.increment,
                                max = adjustment.max,
                                min = adjustment.min,
                                type = adjustment.type,
                            )
                        },
                        mandatory = parameter.mandatory ?: false,
                        modifiable = parameter.modifiable ?: false,
                        visible = parameter.visible ?: false,
                    )
                } ?: emptyList(),
                termsIds = it.changeTermId?.items.orEmpty().map { ServiceTermId(it.id) },
                sortOrder = it.sortValue ?: 0,
                url = it.url?.let(::Url),
                isPricingXc = it.isXc == "GC_PC_XC",
                extraCredits = it.extraCredits?.map { ServiceExtraCredit(validUntil = it.validUntil.toLocalDate(), amount = it.amount) },
                options = it.options?.map { ServiceOption(ServiceOptionsId(it.optionsId), ServiceOptionItemId(it.optionItemId)) },
                expiresAt = it.expiresAt?.let(TimestampParser::parse),
                mutationState = MutationState.None,
                relatedRemoteIds = it.relatedServiceIds.orEmpty().map { ServiceRemoteId(it) },
            )
        }
}
