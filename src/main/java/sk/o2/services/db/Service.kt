/*
 * Describes the service table's rows and the shapes its queries return. Service is a full row,
 * including the subscriber it belongs to. AllServices holds the same columns except subscriberId
 * and aliquotPriceWithVAT, and the two aliases let more queries reuse it. Service_Id holds only
 * the three identifying columns. Each column of an app type is stored as text and converted by its
 * ColumnAdapter in Service.Adapter.
 */
package sk.o2.services.db

import app.cash.sqldelight.ColumnAdapter
import sk.o2.mutation.MutationId
import sk.o2.mutation.db.DbMutationState
import sk.o2.services.AllowedAction
import sk.o2.services.ServiceExtraCredit
import sk.o2.services.ServiceGroup
import sk.o2.services.ServiceId
import sk.o2.services.ServiceOption
import sk.o2.services.ServiceParameter
import sk.o2.services.ServicePeriod
import sk.o2.services.ServicePriceChange
import sk.o2.services.ServiceRemoteId
import sk.o2.services.ServiceResetType
import sk.o2.services.ServiceStatus
import sk.o2.services.ServiceTermId
import sk.o2.services.ServiceType
import sk.o2.services.ServiceUsage
import sk.o2.subscriber.SubscriberId
import sk.o2.url.Url

/** One row of the service table. */
public data class Service(
  public val id: ServiceId,
  public val remoteId: ServiceRemoteId,
  public val name: String,
  public val serviceGroup: ServiceGroup,
  public val type: ServiceType,
  public val status: ServiceStatus,
  public val instanceId: Long?,
  public val listPriority: Int,
  public val period: ServicePeriod,
  public val allowedActions: List<AllowedAction>,
  public val usage: ServiceUsage?,
  public val aliquotPrice: Double?,
  public val listPriceWithVAT: Double?,
  public val priceWithVAT: Double?,
  public val aliquotPriceWithVAT: Double?,
  public val priceChange: ServicePriceChange?,
  public val recurringChargePriceWithVAT: Double?,
  public val recurringChargeExpirationTimestamp: Long?,
  public val resetPrice: Double,
  public val resetType: ServiceResetType,
  public val resetFUSize: Long,
  public val resetIdOverride: ServiceRemoteId?,
  public val allowResetAfter: Int,
  public val parameters: List<ServiceParameter>,
  public val serviceTermIds: List<ServiceTermId>,
  public val activationUrl: Url?,
  public val eligibleForExtraCredit: Boolean,
  public val extraCredits: List<ServiceExtraCredit>?,
  public val selectedOptions: List<ServiceOption>?,
  public val antiFraudPeriodEndTimestamp: Long?,
  public val mutationState: DbMutationState,
  public val mutationId: MutationId?,
  public val mutationTimestamp: Long?,
  public val subscriberId: SubscriberId,
  public val aggregatedServiceIds: List<ServiceRemoteId>?,
) {
  /**
   * Holds one adapter per app-typed column, each converting between that Kotlin type and the
   * stored String. Nullable columns such as usage or mutationId take a non-null adapter type, so
   * null never reaches decode or encode. Columns without an adapter, such as name, prices and
   * timestamps, are read as their Kotlin types directly.
   */
  public class Adapter(
    public val idAdapter: ColumnAdapter<ServiceId, String>,
    public val remoteIdAdapter: ColumnAdapter<ServiceRemoteId, String>,
    public val serviceGroupAdapter: ColumnAdapter<ServiceGroup, String>,
    public val typeAdapter: ColumnAdapter<ServiceType, String>,
    public val statusAdapter: ColumnAdapter<ServiceStatus, String>,
    public val periodAdapter: ColumnAdapter<ServicePeriod, String>,
    public val allowedActionsAdapter: ColumnAdapter<List<AllowedAction>, String>,
    public val usageAdapter: ColumnAdapter<ServiceUsage, String>,
    public val priceChangeAdapter: ColumnAdapter<ServicePriceChange, String>,
    public val resetTypeAdapter: ColumnAdapter<ServiceResetType, String>,
    public val resetIdOverrideAdapter: ColumnAdapter<ServiceRemoteId, String>,
    public val parametersAdapter: ColumnAdapter<List<ServiceParameter>, String>,
    public val serviceTermIdsAdapter: ColumnAdapter<List<ServiceTermId>, String>,
    public val activationUrlAdapter: ColumnAdapter<Url, String>,
    public val extraCreditsAdapter: ColumnAdapter<List<ServiceExtraCredit>, String>,
    public val selectedOptionsAdapter: ColumnAdapter<List<ServiceOption>, String>,
    public val mutationStateAdapter: ColumnAdapter<DbMutationState, String>,
    public val mutationIdAdapter: ColumnAdapter<MutationId, String>,
    public val subscriberIdAdapter: ColumnAdapter<SubscriberId, String>,
    public val aggregatedServiceIdsAdapter: ColumnAdapter<List<ServiceRemoteId>, String>,
  )
}

/** The columns that allServices, serviceById and serviceByRemoteId select, in their order. */
public data class AllServices(
  public val id: ServiceId,
  public val remoteId: ServiceRemoteId,
  public val name: String,
  public val serviceGroup: ServiceGroup,
  public val type: ServiceType,
  public val status: ServiceStatus,
  public val instanceId: Long?,
  public val listPriority: Int,
  public val period: ServicePeriod,
  public val allowedActions: List<AllowedAction>,
  public val usage: ServiceUsage?,
  public val aliquotPrice: Double?,
  public val listPriceWithVAT: Double?,
  public val priceWithVAT: Double?,
  public val priceChange: ServicePriceChange?,
  public val recurringChargePriceWithVAT: Double?,
  public val recurringChargeExpirationTimestamp: Long?,
  public val resetPrice: Double,
  public val resetType: ServiceResetType,
  public val resetFUSize: Long,
  public val resetIdOverride: ServiceRemoteId?,
  public val allowResetAfter: Int,
  public val parameters: List<ServiceParameter>,
  public val serviceTermIds: List<ServiceTermId>,
  public val activationUrl: Url?,
  public val eligibleForExtraCredit: Boolean,
  public val extraCredits: List<ServiceExtraCredit>?,
  public val selectedOptions: List<ServiceOption>?,
  public val antiFraudPeriodEndTimestamp: Long?,
  public val mutationState: DbMutationState,
  public val mutationId: MutationId?,
  public val mutationTimestamp: Long?,
  public val aggregatedServiceIds: List<ServiceRemoteId>?,
)

/**
 * serviceById selects the same columns as allServices, so it reuses AllServices. If one of these
 * queries changed its selected columns, the shared type would have to change for all of them.
 */
public typealias ServiceById = AllServices

/**
 * Also shares AllServices. Several rows can have the same remote id, for example two instances of
 * one product stored as "P1:1" and "P1:2".
 */
public typealias ServiceByRemoteId = AllServices

/**
 * ServiceComplexProcessor builds ServiceId from product and instance only, so subscriberId is kept
 * next to it to tell whose row a key belongs to.
 */
public data class Service_Id(
  public val id: ServiceId,
  public val remoteId: ServiceRemoteId,
  public val subscriberId: SubscriberId,
)
