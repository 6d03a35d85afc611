/*
 * Builds a Service from the flat column values of one stored services row plus a list of
 * aggregated ids. The three mutation columns are folded into one MutationState. A null aggregated
 * list becomes empty, so callers always get a Service with non-null aggregatedServiceIds.
 */
package sk.o2.services

import sk.o2.mutation.MutationId
import sk.o2.mutation.db.DbMutationState
import sk.o2.mutation.db.MutationColumns
import sk.o2.mutation.db.toMutationState
import sk.o2.url.Url

/**
 * Parameter order follows the column order of the services table in Schema.create, with
 * subscriber_id left out and aggregatedServiceIds added at the end; every other value is passed
 * through unchanged.
 */
fun createService(
    id: ServiceId,
    remoteId: ServiceRemoteId,
    name: String,
    group: ServiceGroup,
    type: ServiceType,
    status: ServiceStatus,
    instanceId: Long?,
    listPriority: Int,
    period: ServicePeriod,
    allowedActions: List<AllowedAction>,
    usage: ServiceUsage?,
    aliquotPrice: Double?,
    listPriceWithVAT: Double?,
    priceWithVAT: Double?,
    priceChange: ServicePriceChange?,
    recurringChargePriceWithVAT: Double?,
    recurringChargeExpirationTimestamp: Long?,
    resetPrice: Double,
    resetType: ServiceResetType,
    resetFUSize: Long,
    resetIdOverride: ServiceRemoteId?,
    allowResetAfter: Int,
    parameters: List<ServiceParameter>,
    serviceTermIds: List<ServiceTermId>,
    activationUrl: Url?,
    eligibleForExtraCredit: Boolean,
    extraCredits: List<ServiceExtraCredit>?,
    selectedOptions: List<ServiceOption>?,
    antiFraudPeriodEndTimestamp: Long?,
    dbMutationState: DbMutationState,
    mutationId: MutationId?,
    mutationTimestamp: Long?,
    aggregatedServiceIds: List<ServiceRemoteId>?,
): Service {
    // State, mutation id and timestamp are combined first because Service keeps only the combined
    // MutationState.
    val mutationState = MutationColumns(dbMutationState, mutationId, mutationTimestamp).toMutationState()
    // Named arguments keep this mapping correct although Service declares usage and
    // allowResetAfter at different positions than this function's parameters.
    return Service(
        id = id,
        remoteId = remoteId,
        name = name,
        group = group,
        type = type,
        status = status,
        instanceId = instanceId,
        listPriority = listPriority,
        period = period,
        allowedActions = allowedActions,
        usage = usage,
        aliquotPrice = aliquotPrice,
        listPriceWithVAT = listPriceWithVAT,
        priceWithVAT = priceWithVAT,
        priceChange = priceChange,
        recurringChargePriceWithVAT = recurringChargePriceWithVAT,
        recurringChargeExpirationTimestamp = recurringChargeExpirationTimestamp,
        resetPrice = resetPrice,
        resetType = resetType,
        resetFUSize = resetFUSize,
        resetIdOverride = resetIdOverride,
        allowResetAfter = allowResetAfter,
        parameters = parameters,
        serviceTermIds = serviceTermIds,
        activationUrl = activationUrl,
        eligibleForExtraCredit = eligibleForExtraCredit,
        extraCredits = extraCredits,
        selectedOptions = selectedOptions,
        antiFraudPeriodEndTimestamp = antiFraudPeriodEndTimestamp,
        mutationState = mutationState,
        aggregatedServiceIds = aggregatedServiceIds.orEmpty(),
    )
}
