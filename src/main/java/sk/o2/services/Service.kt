/*
 * Holds one service with its catalogue data, pricing, reset settings, usage and MutationState.
 * createService builds these from stored columns. Services sort by listPriority alone, so a sorted
 * list starts with the lowest priority number.
 */
package sk.o2.services

import sk.o2.mutation.MutationState
import sk.o2.url.Url

data class Service(
        val id: ServiceId,
        val remoteId: ServiceRemoteId,
        val name: String,
        val group: ServiceGroup,
        val type: ServiceType,
        val status: ServiceStatus,
        val instanceId: Long?,
        val listPriority: Int,
        val period: ServicePeriod,
        val allowedActions: List<AllowedAction>,
        val aliquotPrice: Double?,
        val listPriceWithVAT: Double?,
        val priceWithVAT: Double?,
        val priceChange: ServicePriceChange?,
        val usage: ServiceUsage?,
        val recurringChargePriceWithVAT: Double?,
        val recurringChargeExpirationTimestamp: Long?,
        val resetPrice: Double,
        val resetType: ServiceResetType,
        val resetFUSize: Long,
        val resetIdOverride: ServiceRemoteId?,
        val parameters: List<ServiceParameter>,
        val serviceTermIds: List<ServiceTermId>,
        val allowResetAfter: Int,
        val activationUrl: Url?,
        val eligibleForExtraCredit: Boolean,
        val extraCredits: List<ServiceExtraCredit>?,
        val selectedOptions: List<ServiceOption>?,
        val antiFraudPeriodEndTimestamp: Long?,
        val mutationState: MutationState,
        val aggregatedServiceIds: List<ServiceRemoteId>
) : Comparable<Service> {
    /**
     * Every other field is ignored, so two services with equal listPriority compare as 0 even when
     * the data-class equals, which uses all properties, says they differ; priorities 2 and 5 give
     * a negative result, so 2 sorts first.
     */
    override fun compareTo(other: Service): Int {
        return listPriority.compareTo(other.listPriority)
    }
}
