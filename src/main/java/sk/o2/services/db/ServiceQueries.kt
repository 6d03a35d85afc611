/*
 * Reads and writes rows of the service table one subscriber at a time, and turns each of its 33
 * columns into a typed value through serviceAdapter. The three full-row reads (allServices,
 * serviceById, serviceByRemoteId) use one column order, and bindServiceColumns uses the same order
 * for writes, so insert and update bind the same positions the readers decode. Each read is a
 * Query subclass that registers listeners on the "service" table. Every write method ends with
 * notifyQueries on that table, so live reads run again after inserts, updates, deletes and
 * mutation-state changes. serviceByMutationId is the only read not limited to one subscriber; it
 * finds rows in the SENT state by their mutation id.
 */
package sk.o2.services.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import sk.o2.mutation.MutationId
import sk.o2.mutation.db.DbMutationState
import sk.o2.mutation.db.toMutationColumns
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

/**
 * serviceAdapter encodes and decodes every non-string column stored as text. Both the read mappers
 * and bindServiceColumns go through it, so changing an adapter's format changes how existing rows
 * are read as well as how new rows are written.
 */
public class ServiceQueries(
    driver: SqlDriver,
    public val serviceAdapter: Service.Adapter
) : TransacterImpl(driver) {
  /**
   * Builds a live query over all of the subscriber's services, sorted by listPriority, and passes
   * each row's 33 columns to mapper in SELECT order. A column read with !! that holds NULL throws
   * NullPointerException while the row is being mapped. Nullable text columns reach their adapter
   * only through ?.let, so a NULL column stays null and the adapter never sees it. listPriority
   * and allowResetAfter are read as Long and narrowed with toInt, which keeps only the low 32
   * bits.
   */
  public fun <T : Any> allServices(subscriberId: SubscriberId,
      mapper: (
    id: ServiceId,
    remoteId: ServiceRemoteId,
    name: String,
    serviceGroup: ServiceGroup,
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
    mutationState: DbMutationState,
    mutationId: MutationId?,
    mutationTimestamp: Long?,
    aggregatedServiceIds: List<ServiceRemoteId>?
  ) -> T): Query<T> = AllServicesQuery(subscriberId) { cursor ->
    mapper(
      ServiceId(cursor.getString(0)!!),
      ServiceRemoteId(cursor.getString(1)!!),
      cursor.getString(2)!!,
      serviceAdapter.serviceGroupAdapter.decode(cursor.getString(3)!!),
      serviceAdapter.typeAdapter.decode(cursor.getString(4)!!),
      serviceAdapter.statusAdapter.decode(cursor.getString(5)!!),
      cursor.getLong(6),
      cursor.getLong(7)!!.toInt(),
      serviceAdapter.periodAdapter.decode(cursor.getString(8)!!),
      serviceAdapter.allowedActionsAdapter.decode(cursor.getString(9)!!),
      cursor.getString(10)?.let { serviceAdapter.usageAdapter.decode(it) },
      cursor.getDouble(11),
      cursor.getDouble(12),
      cursor.getDouble(13),
      cursor.getString(14)?.let { serviceAdapter.priceChangeAdapter.decode(it) },
      cursor.getDouble(15),
      cursor.getLong(16),
      cursor.getDouble(17)!!,
      serviceAdapter.resetTypeAdapter.decode(cursor.getString(18)!!),
      cursor.getLong(19)!!,
      cursor.getString(20)?.let { ServiceRemoteId(it) },
      cursor.getLong(21)!!.toInt(),
      serviceAdapter.parametersAdapter.decode(cursor.getString(22)!!),
      serviceAdapter.serviceTermIdsAdapter.decode(cursor.getString(23)!!),
      cursor.getString(24)?.let { Url(it) },
      cursor.getBoolean(25)!!,
      cursor.getString(26)?.let { serviceAdapter.extraCreditsAdapter.decode(it) },
      cursor.getString(27)?.let { serviceAdapter.selectedOptionsAdapter.decode(it) },
      cursor.getLong(28),
      serviceAdapter.mutationStateAdapter.decode(cursor.getString(29)!!),
      cursor.getString(30)?.let { MutationId(it) },
      cursor.getLong(31),
      cursor.getString(32)?.let { serviceAdapter.aggregatedServiceIdsAdapter.decode(it) }
    )
  }

  /**
   * Packs the 33 mapped values into AllServices. The lambda parameters are matched by position,
   * not by name, so their order must follow the mapper signature exactly.
   */
  public fun allServices(subscriberId: SubscriberId): Query<AllServices> = allServices(subscriberId) {
      id, remoteId, name, serviceGroup, type, status, instanceId, listPriority, period, allowedActions,
      usage, aliquotPrice, listPriceWithVAT, priceWithVAT, priceChange, recurringChargePriceWithVAT,
      recurringChargeExpirationTimestamp, resetPrice, resetType, resetFUSize, resetIdOverride,
      allowResetAfter, parameters, serviceTermIds, activationUrl, eligibleForExtraCredit,
      extraCredits, selectedOptions, antiFraudPeriodEndTimestamp, mutationState, mutationId,
      mutationTimestamp, aggregatedServiceIds ->
    AllServices(
      id,
      remoteId,
      name,
      serviceGroup,
      type,
      status,
      instanceId,
      listPriority,
      period,
      allowedActions,
      usage,
      aliquotPrice,
      listPriceWithVAT,
      priceWithVAT,
      priceChange,
      recurringChargePriceWithVAT,
      recurringChargeExpirationTimestamp,
      resetPrice,
      resetType,
      resetFUSize,
      resetIdOverride,
      allowResetAfter,
      parameters,
      serviceTermIds,
      activationUrl,
      eligibleForExtraCredit,
      extraCredits,
      selectedOptions,
      antiFraudPeriodEndTimestamp,
      mutationState,
      mutationId,
      mutationTimestamp,
      aggregatedServiceIds
    )
  }

  /**
   * Uses the same column mapping as allServices, but selects by id and subscriberId together with
   * LIMIT 1, so the result has zero or one row. An id that belongs to another subscriber returns
   * no row.
   */
  public fun <T : Any> serviceById(
    id: ServiceId,
    subscriberId: SubscriberId,
    mapper: (
    id: ServiceId,
    remoteId: ServiceRemoteId,
    name: String,
    serviceGroup: ServiceGroup,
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
    mutationState: DbMutationState,
    mutationId: MutationId?,
    mutationTimestamp: Long?,
    aggregatedServiceIds: List<ServiceRemoteId>?
  ) -> T
  ): Query<T> = ServiceByIdQuery(id, subscriberId) { cursor ->
    mapper(
      ServiceId(cursor.getString(0)!!),
      ServiceRemoteId(cursor.getString(1)!!),
      cursor.getString(2)!!,
      serviceAdapter.serviceGroupAdapter.decode(cursor.getString(3)!!),
      serviceAdapter.typeAdapter.decode(cursor.getString(4)!!),
      serviceAdapter.statusAdapter.decode(cursor.getString(5)!!),
      cursor.getLong(6),
      cursor.getLong(7)!!.toInt(),
      serviceAdapter.periodAdapter.decode(cursor.getString(8)!!),
      serviceAdapter.allowedActionsAdapter.decode(cursor.getString(9)!!),
      cursor.getString(10)?.let { serviceAdapter.usageAdapter.decode(it) },
      cursor.getDouble(11),
      cursor.getDouble(12),
      cursor.getDouble(13),
      cursor.getString(14)?.let { serviceAdapter.priceChangeAdapter.decode(it) },
      cursor.getDouble(15),
      cursor.getLong(16),
      cursor.getDouble(17)!!,
      serviceAdapter.resetTypeAdapter.decode(cursor.getString(18)!!),
      cursor.getLong(19)!!,
      cursor.getString(20)?.let { ServiceRemoteId(it) },
      cursor.getLong(21)!!.toInt(),
      serviceAdapter.parametersAdapter.decode(cursor.getString(22)!!),
      serviceAdapter.serviceTermIdsAdapter.decode(cursor.getString(23)!!),
      cursor.getString(24)?.let { Url(it) },
      cursor.getBoolean(25)!!,
      cursor.getString(26)?.let { serviceAdapter.extraCreditsAdapter.decode(it) },
      cursor.getString(27)?.let { serviceAdapter.selectedOptionsAdapter.decode(it) },
      cursor.getLong(28),
      serviceAdapter.mutationStateAdapter.decode(cursor.getString(29)!!),
      cursor.getString(30)?.let { MutationId(it) },
      cursor.getLong(31),
      cursor.getString(32)?.let { serviceAdapter.aggregatedServiceIdsAdapter.decode(it) }
    )
  }

  /**
   * The lambda parameter id shadows the method's id argument, so inside the lambda id is the value
   * read from the row.
   */
  public fun serviceById(id: ServiceId, subscriberId: SubscriberId): Query<ServiceById> =
      serviceById(id, subscriberId) {
          id, remoteId, name, serviceGroup, type, status, instanceId, listPriority, period,
          allowedActions, usage, aliquotPrice, listPriceWithVAT, priceWithVAT, priceChange,
          recurringChargePriceWithVAT, recurringChargeExpirationTimestamp, resetPrice, resetType,
          resetFUSize, resetIdOverride, allowResetAfter, parameters, serviceTermIds, activationUrl,
          eligibleForExtraCredit, extraCredits, selectedOptions, antiFraudPeriodEndTimestamp,
          mutationState, mutationId, mutationTimestamp, aggregatedServiceIds ->
    ServiceById(
      id,
      remoteId,
      name,
      serviceGroup,
      type,
      status,
      instanceId,
      listPriority,
      period,
      allowedActions,
      usage,
      aliquotPrice,
      listPriceWithVAT,
      priceWithVAT,
      priceChange,
      recurringChargePriceWithVAT,
      recurringChargeExpirationTimestamp,
      resetPrice,
      resetType,
      resetFUSize,
      resetIdOverride,
      allowResetAfter,
      parameters,
      serviceTermIds,
      activationUrl,
      eligibleForExtraCredit,
      extraCredits,
      selectedOptions,
      antiFraudPeriodEndTimestamp,
      mutationState,
      mutationId,
      mutationTimestamp,
      aggregatedServiceIds
    )
  }

  /**
   * Looks up a service by remoteId within one subscriber, with LIMIT 1. The query has no ORDER BY,
   * so if several rows share a remoteId, the database decides which one comes back.
   */
  public fun <T : Any> serviceByRemoteId(
    remoteId: ServiceRemoteId,
    subscriberId: SubscriberId,
    mapper: (
    id: ServiceId,
    remoteId: ServiceRemoteId,
    name: String,
    serviceGroup: ServiceGroup,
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
    mutationState: DbMutationState,
    mutationId: MutationId?,
    mutationTimestamp: Long?,
    aggregatedServiceIds: List<ServiceRemoteId>?
  ) -> T
  ): Query<T> = ServiceByRemoteIdQuery(remoteId, subscriberId) { cursor ->
    mapper(
      ServiceId(cursor.getString(0)!!),
      ServiceRemoteId(cursor.getString(1)!!),
      cursor.getString(2)!!,
      serviceAdapter.serviceGroupAdapter.decode(cursor.getString(3)!!),
      serviceAdapter.typeAdapter.decode(cursor.getString(4)!!),
      serviceAdapter.statusAdapter.decode(cursor.getString(5)!!),
      cursor.getLong(6),
      cursor.getLong(7)!!.toInt(),
      serviceAdapter.periodAdapter.decode(cursor.getString(8)!!),
      serviceAdapter.allowedActionsAdapter.decode(cursor.getString(9)!!),
      cursor.getString(10)?.let { serviceAdapter.usageAdapter.decode(it) },
      cursor.getDouble(11),
      cursor.getDouble(12),
      cursor.getDouble(13),
      cursor.getString(14)?.let { serviceAdapter.priceChangeAdapter.decode(it) },
      cursor.getDouble(15),
      cursor.getLong(16),
      cursor.getDouble(17)!!,
      serviceAdapter.resetTypeAdapter.decode(cursor.getString(18)!!),
      cursor.getLong(19)!!,
      cursor.getString(20)?.let { ServiceRemoteId(it) },
      cursor.getLong(21)!!.toInt(),
      serviceAdapter.parametersAdapter.decode(cursor.getString(22)!!),
      serviceAdapter.serviceTermIdsAdapter.decode(cursor.getString(23)!!),
      cursor.getString(24)?.let { Url(it) },
      cursor.getBoolean(25)!!,
      cursor.getString(26)?.let { serviceAdapter.extraCreditsAdapter.decode(it) },
      cursor.getString(27)?.let { serviceAdapter.selectedOptionsAdapter.decode(it) },
      cursor.getLong(28),
      serviceAdapter.mutationStateAdapter.decode(cursor.getString(29)!!),
      cursor.getString(30)?.let { MutationId(it) },
      cursor.getLong(31),
      cursor.getString(32)?.let { serviceAdapter.aggregatedServiceIdsAdapter.decode(it) }
    )
  }

  /**
   * Packs the row into ServiceByRemoteId, in the same positional order as the mapper.
   */
  public fun serviceByRemoteId(remoteId: ServiceRemoteId, subscriberId: SubscriberId):
      Query<ServiceByRemoteId> = serviceByRemoteId(remoteId, subscriberId) {
      id, remoteId, name, serviceGroup, type, status, instanceId, listPriority, period,
      allowedActions, usage, aliquotPrice, listPriceWithVAT, priceWithVAT, priceChange,
      recurringChargePriceWithVAT, recurringChargeExpirationTimestamp, resetPrice, resetType,
      resetFUSize, resetIdOverride, allowResetAfter, parameters, serviceTermIds, activationUrl,
      eligibleForExtraCredit, extraCredits, selectedOptions, antiFraudPeriodEndTimestamp,
      mutationState, mutationId, mutationTimestamp, aggregatedServiceIds ->
    ServiceByRemoteId(
      id,
      remoteId,
      name,
      serviceGroup,
      type,
      status,
      instanceId,
      listPriority,
      period,
      allowedActions,
      usage,
      aliquotPrice,
      listPriceWithVAT,
      priceWithVAT,
      priceChange,
      recurringChargePriceWithVAT,
      recurringChargeExpirationTimestamp,
      resetPrice,
      resetType,
      resetFUSize,
      resetIdOverride,
      allowResetAfter,
      parameters,
      serviceTermIds,
      activationUrl,
      eligibleForExtraCredit,
      extraCredits,
      selectedOptions,
      antiFraudPeriodEndTimestamp,
      mutationState,
      mutationId,
      mutationTimestamp,
      aggregatedServiceIds
    )
  }

  /**
   * Returns only id, remoteId and subscriberId for rows in the SENT state whose mutationId equals
   * id, which lets a caller find the owning subscriber from a mutation id alone. A null id matches
   * rows whose mutationId is NULL.
   */
  public fun <T : Any> serviceByMutationId(id: MutationId?, mapper: (
    id: ServiceId,
    remoteId: ServiceRemoteId,
    subscriberId: SubscriberId
  ) -> T): Query<T> = ServiceByMutationIdQuery(id) { cursor ->
    mapper(
      ServiceId(cursor.getString(0)!!),
      ServiceRemoteId(cursor.getString(1)!!),
      SubscriberId(cursor.getString(2)!!)
    )
  }

  /**
   * Wraps the three selected columns into Service_Id.
   */
  public fun serviceByMutationId(id: MutationId?): Query<Service_Id> =
      serviceByMutationId(id) { id, remoteId, subscriberId ->
    Service_Id(
      id,
      remoteId,
      subscriberId
    )
  }

  /**
   * Writes each service as a new row of the subscriber. The mutation columns come from the
   * service's MutationState.
   */
  public fun insert(services: List<sk.o2.services.Service>, subscriberId: SubscriberId) {
    // Each service gets its own INSERT statement. For an empty list no statement runs, but
    // listeners are still notified below. The loop opens no transaction itself, so if a later row
    // fails, earlier rows stay written unless the caller runs this inside transaction { }.
    for (service in services) {
      // bindServiceColumns fills positions 0 to 32 in the order of the INSERT column list, and
      // subscriberId takes position 33, making up the 34 declared parameters.
      driver.execute(
        identifier = -1405707351,
        sql = """
            |INSERT INTO service (id, remoteId, name, serviceGroup, type, status, instanceId, listPriority, period,
            |allowedActions, usage, aliquotPrice, listPriceWithVAT, priceWithVAT, priceChange, recurringChargePriceWithVAT,
            |recurringChargeExpirationTimestamp, resetPrice, resetType, resetFUSize, resetIdOverride, allowResetAfter,
            |parameters, serviceTermIds, activationUrl, eligibleForExtraCredit, extraCredits, selectedOptions,
            |antiFraudPeriodEndTimestamp, mutationState, mutationId, mutationTimestamp, aggregatedServiceIds, subscriberId)
            |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
            """.trimMargin(),
        parameters = 34,
      ) {
        bindServiceColumns(service)
        bindTypedString(33, "subscriberId", subscriberId)
      }
    }
    // The notification is sent once after the loop, not once per row, so listening queries run
    // again once for the whole batch.
    notifyQueries(-1405707351) { emit -> emit("service") }
  }

  /**
   * Overwrites the stored row of each service (matched by id and subscriber) with its new values.
   */
  public fun update(services: List<sk.o2.services.Service>, subscriberId: SubscriberId) {
    // A service with no stored row for this subscriber matches nothing and is skipped without
    // error. update never inserts a row.
    for (service in services) {
      // The SET list binds positions 0 to 32 the same way insert does. The WHERE clause then takes
      // the service's own id at 33 and subscriberId at 34. Because id is both set and matched, it
      // is written back unchanged.
      driver.execute(
        identifier = 1914934474,
        sql = """
            |UPDATE service SET id = ?, remoteId = ?, name = ?, serviceGroup = ?, type = ?, status = ?, instanceId = ?,
            |listPriority = ?, period = ?, allowedActions = ?, usage = ?, aliquotPrice = ?, listPriceWithVAT = ?,
            |priceWithVAT = ?, priceChange = ?, recurringChargePriceWithVAT = ?, recurringChargeExpirationTimestamp = ?,
            |resetPrice = ?, resetType = ?, resetFUSize = ?, resetIdOverride = ?, allowResetAfter = ?, parameters = ?,
            |serviceTermIds = ?, activationUrl = ?, eligibleForExtraCredit = ?, extraCredits = ?, selectedOptions = ?,
            |antiFraudPeriodEndTimestamp = ?, mutationState = ?, mutationId = ?, mutationTimestamp = ?,
            |aggregatedServiceIds = ?
            |WHERE id = ? AND subscriberId = ?
            """.trimMargin(),
        parameters = 35,
      ) {
        bindServiceColumns(service)
        bindTypedString(33, "id", service.id)
        bindTypedString(34, "subscriberId", subscriberId)
      }
    }
    notifyQueries(1914934474) { emit -> emit("service") }
  }

  /**
   * Deletes the subscriber's ids one statement at a time. An id with no row deletes nothing, and
   * because ids is a Set, no id is sent twice. Listeners are notified once after the loop, even
   * when the set is empty.
   */
  public fun removeByIds(ids: Set<ServiceId>, subscriberId: SubscriberId) {
    for (id in ids) {
      driver.execute(-1730214612, "DELETE FROM service WHERE id = ? AND subscriberId = ?", 2) {
        bindTypedString(0, "id", id)
        bindTypedString(1, "subscriberId", subscriberId)
      }
    }
    notifyQueries(-1730214612) { emit -> emit("service") }
  }

  public fun updateMutationState(
    mutationState: DbMutationState,
    mutationId: MutationId?,
    mutationTimestamp: Long?,
    id: ServiceId,
    subscriberId: SubscriberId,
  ) {
    // Rewrites only the three mutation columns of one service and leaves the rest of the row as it
    // is. A null mutationTimestamp is bound through bindLong as NULL.
    driver.execute(
      1213541935,
      "UPDATE service SET mutationState = ?, mutationId = ?, mutationTimestamp = ? WHERE id = ? AND subscriberId = ?",
      5,
    ) {
      bindTypedString(0, mutationState)
      bindTypedString(1, mutationId)
      bindLong(2, mutationTimestamp)
      bindTypedString(3, "id", id)
      bindTypedString(4, "subscriberId", subscriberId)
    }
    notifyQueries(1213541935) { emit -> emit("service") }
  }

  /**
   * Puts the subscriber's services that were left in SENDING back to [oldMutationState] (NONE), as
   * their request can no longer be answered.
   */
  public fun setSoftDeletedMutationState(oldMutationState: DbMutationState, subscriberId: SubscriberId) {
    // In one statement, matches every row of the subscriber that is currently in SENDING. It sets
    // those rows to oldMutationState and clears mutationId and mutationTimestamp to NULL. Rows in
    // any other state are not touched.
    driver.execute(
      -598330297,
      "UPDATE service SET mutationState = ?, mutationId = NULL, mutationTimestamp = NULL WHERE subscriberId = ? AND mutationState = ?",
      3,
    ) {
      bindTypedString(0, oldMutationState)
      bindTypedString(1, "subscriberId", subscriberId)
      bindTypedString(2, DbMutationState.SENDING)
    }
    notifyQueries(-598330297) { emit -> emit("service") }
  }

  /**
   * Binds the 33 service columns at positions 0 to 32, in the order shared by the INSERT column
   * list, the UPDATE SET list and the SELECT list the readers decode. Moving one binding shifts
   * every column after it. Callers bind their own extra parameters from position 33 on.
   */
  private fun app.cash.sqldelight.db.SqlPreparedStatement.bindServiceColumns(service: sk.o2.services.Service) {
    // The mutation state is converted once into its three stored values, which are bound as state,
    // id and timestamp at positions 29 to 31.
    val mutation = service.mutationState.toMutationColumns()
    bindTypedString(0, "id", service.id)
    bindTypedString(1, "remoteId", service.remoteId)
    bindString(2, service.name)
    bindString(3, serviceAdapter.serviceGroupAdapter.encode(service.group))
    bindString(4, serviceAdapter.typeAdapter.encode(service.type))
    bindString(5, serviceAdapter.statusAdapter.encode(service.status))
    bindLong(6, service.instanceId)
    // listPriority and allowResetAfter are widened to Long for storage. The readers narrow them
    // back with toInt.
    bindLong(7, service.listPriority.toLong())
    bindString(8, serviceAdapter.periodAdapter.encode(service.period))
    bindString(9, serviceAdapter.allowedActionsAdapter.encode(service.allowedActions))
    // Nullable structured fields are encoded only when present, so a null field is bound as NULL
    // without calling its adapter.
    bindString(10, service.usage?.let { serviceAdapter.usageAdapter.encode(it) })
    bindDouble(11, service.aliquotPrice)
    bindDouble(12, service.listPriceWithVAT)
    bindDouble(13, service.priceWithVAT)
    bindString(14, service.priceChange?.let { serviceAdapter.priceChangeAdapter.encode(it) })
    bindDouble(15, service.recurringChargePriceWithVAT)
    bindLong(16, service.recurringChargeExpirationTimestamp)
    bindDouble(17, service.resetPrice)
    bindString(18, serviceAdapter.resetTypeAdapter.encode(service.resetType))
    bindLong(19, service.resetFUSize)
    bindTypedString(20, service.resetIdOverride)
    bindLong(21, service.allowResetAfter.toLong())
    bindString(22, serviceAdapter.parametersAdapter.encode(service.parameters))
    bindString(23, serviceAdapter.serviceTermIdsAdapter.encode(service.serviceTermIds))
    bindTypedString(24, service.activationUrl)
    bindBoolean(25, service.eligibleForExtraCredit)
    bindString(26, service.extraCredits?.let { serviceAdapter.extraCreditsAdapter.encode(it) })
    bindString(27, service.selectedOptions?.let { serviceAdapter.selectedOptionsAdapter.encode(it) })
    bindLong(28, service.antiFraudPeriodEndTimestamp)
    bindTypedString(29, mutation.state)
    bindTypedString(30, mutation.id)
    bindLong(31, mutation.timestamp)
    bindString(32, serviceAdapter.aggregatedServiceIdsAdapter.encode(service.aggregatedServiceIds))
  }

  /**
   * Live query over all of the subscriber's rows. Listeners are registered by table name only, so
   * any write that notifies "service" makes it run again, including writes for other subscribers.
   */
  private inner class AllServicesQuery<out T : Any>(
    public val subscriberId: SubscriberId,
    mapper: (SqlCursor) -> T
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("service", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("service", listener = listener)
    }

    /**
     * subscriberId is the single bound parameter. Rows with equal listPriority come back in an
     * order the query does not fix.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(
      identifier = 1432372349,
      sql = """
          |SELECT id, remoteId, name, serviceGroup, type, status, instanceId, listPriority, period, allowedActions,
          |usage, aliquotPrice, listPriceWithVAT, priceWithVAT, priceChange, recurringChargePriceWithVAT,
          |recurringChargeExpirationTimestamp, resetPrice, resetType, resetFUSize, resetIdOverride, allowResetAfter,
          |parameters, serviceTermIds, activationUrl, eligibleForExtraCredit, extraCredits, selectedOptions,
          |antiFraudPeriodEndTimestamp, mutationState, mutationId, mutationTimestamp, aggregatedServiceIds
          |FROM service WHERE subscriberId=? ORDER BY listPriority
          """.trimMargin(),
      mapper = mapper,
      parameters = 1
    ) {
      bindTypedString(0, "subscriberId", subscriberId)
    }

    override fun toString(): String = "Service.sq:allServices"
  }

  /**
   * Keeps the lookup keys as properties, so execute binds the same id and subscriberId each time
   * the query runs again after a table notification.
   */
  private inner class ServiceByIdQuery<out T : Any>(
    public val id: ServiceId,
    public val subscriberId: SubscriberId,
    mapper: (SqlCursor) -> T
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("service", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("service", listener = listener)
    }

    /**
     * The filter on subscriberId as well as id keeps one subscriber's lookup from returning
     * another subscriber's row with the same id.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(
      identifier = -2049590395,
      sql = """
          |SELECT id, remoteId, name, serviceGroup, type, status, instanceId, listPriority, period, allowedActions,
          |usage, aliquotPrice, listPriceWithVAT, priceWithVAT, priceChange, recurringChargePriceWithVAT,
          |recurringChargeExpirationTimestamp, resetPrice, resetType, resetFUSize, resetIdOverride, allowResetAfter,
          |parameters, serviceTermIds, activationUrl, eligibleForExtraCredit, extraCredits, selectedOptions,
          |antiFraudPeriodEndTimestamp, mutationState, mutationId, mutationTimestamp, aggregatedServiceIds
          |FROM service WHERE id=? AND subscriberId=? LIMIT 1
          """.trimMargin(),
      mapper = mapper,
      parameters = 2
    ) {
      bindTypedString(0, "serviceId", id)
      bindTypedString(1, "subscriberId", subscriberId)
    }

    override fun toString(): String = "Service.sq:serviceById"
  }

  private inner class ServiceByRemoteIdQuery<out T : Any>(
    public val remoteId: ServiceRemoteId,
    public val subscriberId: SubscriberId,
    mapper: (SqlCursor) -> T
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("service", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("service", listener = listener)
    }

    /**
     * Matches on remoteId rather than the local id, still limited to the subscriber and to one
     * row.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(
      identifier = -655183860,
      sql = """
          |SELECT id, remoteId, name, serviceGroup, type, status, instanceId, listPriority, period, allowedActions,
          |usage, aliquotPrice, listPriceWithVAT, priceWithVAT, priceChange, recurringChargePriceWithVAT,
          |recurringChargeExpirationTimestamp, resetPrice, resetType, resetFUSize, resetIdOverride, allowResetAfter,
          |parameters, serviceTermIds, activationUrl, eligibleForExtraCredit, extraCredits, selectedOptions,
          |antiFraudPeriodEndTimestamp, mutationState, mutationId, mutationTimestamp, aggregatedServiceIds
          |FROM service WHERE remoteId=? AND subscriberId=? LIMIT 1
          """.trimMargin(),
      mapper = mapper,
      parameters = 2
    ) {
      bindTypedString(0, "remoteId", remoteId)
      bindTypedString(1, "subscriberId", subscriberId)
    }

    override fun toString(): String = "Service.sq:serviceByRemoteId"
  }

  /**
   * The SQL text changes depending on whether mutationId is null, so execute passes a null
   * identifier instead of using one cached statement for both forms.
   */
  private inner class ServiceByMutationIdQuery<out T : Any>(
    public val mutationId: MutationId?,
    mapper: (SqlCursor) -> T
  ) : Query<T>(mapper) {
    /**
     * The state filter is fixed to SENT rather than passed in, so rows in any other mutation state
     * are never returned here.
     */
    public val mutationState: DbMutationState = DbMutationState.SENT

    override fun addListener(listener: Query.Listener) {
      driver.addListener("service", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("service", listener = listener)
    }

    // A null mutationId has to be matched with IS, since "= NULL" never matches in SQL.
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(
      identifier = null,
      sql = """
          |SELECT id, remoteId, subscriberId
          |FROM service WHERE mutationState=? AND mutationId${if (mutationId == null) " IS " else "="}?
          """.trimMargin(),
      mapper = mapper,
      parameters = 2
    ) {
      // mutationState is bound at position 0 and mutationId at position 1, matching the order of
      // the two placeholders in the WHERE clause.
      bindTypedString(0, mutationState)
      bindTypedString(1, mutationId)
    }

    override fun toString(): String = "Service.sq:serviceByMutationId"
  }
}
