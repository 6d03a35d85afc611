/*
 * Binds the 33 parameters of a write statement for one service row. Each domain value is encoded
 * to the SQL type of its slot through queries.serviceAdapter or IntColumnAdapter. The constructor
 * captures every value up front, and invoke writes them into the prepared statement in slot order
 * 0 to 32. Slots 0 to 30 follow the same field order as columns 2 to 32 in ServiceCursorMapper.
 * The last two slots hold serviceId and subscriberId.
 */
package sk.o2.services.db

import app.cash.sqldelight.adapter.primitive.IntColumnAdapter
import app.cash.sqldelight.db.SqlPreparedStatement
import kotlin.Unit
import kotlin.jvm.functions.Function1
import sk.o2.mutation.MutationId
import sk.o2.mutation.db.DbMutationState
import sk.o2.services.ServiceGroup
import sk.o2.services.ServiceId
import sk.o2.services.ServicePeriod
import sk.o2.services.ServicePriceChange
import sk.o2.services.ServiceRemoteId
import sk.o2.services.ServiceResetType
import sk.o2.services.ServiceStatus
import sk.o2.services.ServiceType
import sk.o2.services.ServiceUsage
import sk.o2.subscriber.SubscriberId
import sk.o2.url.Url

/**
 * Declaration order is not bind order. The properties start with rowKey and queries, and serviceId
 * and subscriberId are declared and bound last. Adding a field therefore means renumbering the
 * slots so they still match the statement's placeholder order.
 */
class ServiceInsertBinder(
  val rowKey: String?,
  val queries: ServiceQueries,
  val group: ServiceGroup,
  val type: ServiceType,
  val status: ServiceStatus,
  val lastChangeTime: Long?,
  val sortOrder: Int,
  val period: ServicePeriod,
  val tags: List<String>,
  val usage: ServiceUsage?,
  val priceAmount: Double?,
  val priceVat: Double?,
  val priceTotal: Double?,
  val priceChange: ServicePriceChange?,
  val priceDelta: Double?,
  val quantityLimit: Long?,
  val usageRatio: Double,
  val resetType: ServiceResetType,
  val resetOffset: Long,
  val remoteId: ServiceRemoteId?,
  val unitCount: Int,
  val attributes: List<String>,
  val labels: List<String>,
  val url: Url?,
  val enabled: Boolean,
  val options: List<String>?,
  val relatedIds: List<String>?,
  val expiresAt: Long?,
  val mutationState: DbMutationState,
  val mutationId: MutationId?,
  val lastSyncTime: Long?,
  val extras: List<String>,
  val serviceId: ServiceId,
  val subscriberId: SubscriberId,
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
    // rowKey is bound as raw text with no adapter, and a null rowKey binds SQL NULL.
    statement.bindString(0, rowKey)
    statement.bindString(1, queries.serviceAdapter.group.encode(group))
    statement.bindString(2, queries.serviceAdapter.type.encode(type))
    statement.bindString(3, queries.serviceAdapter.status.encode(status))
    statement.bindLong(4, lastChangeTime)
    // IntColumnAdapter widens sortOrder to Long, the form that ServiceCursorMapper narrows back to
    // Int when reading.
    statement.bindLong(5, IntColumnAdapter.encode(sortOrder))
    statement.bindString(6, queries.serviceAdapter.period.encode(period))
    statement.bindString(7, queries.serviceAdapter.tags.encode(tags))
    // Nullable values go through ?.let, so the adapter encodes only when a value exists and a null
    // puts NULL in the slot.
    statement.bindString(8, usage?.let(queries.serviceAdapter.usage::encode))
    statement.bindDouble(9, priceAmount)
    statement.bindDouble(10, priceVat)
    statement.bindDouble(11, priceTotal)
    statement.bindString(12, priceChange?.let(queries.serviceAdapter.priceChange::encode))
    statement.bindDouble(13, priceDelta)
    statement.bindLong(14, quantityLimit)
    statement.bindDouble(15, usageRatio)
    statement.bindString(16, queries.serviceAdapter.resetType.encode(resetType))
    statement.bindLong(17, resetOffset)
    statement.bindString(18, remoteId?.let(queries.serviceAdapter.remoteId::encode))
    statement.bindLong(19, IntColumnAdapter.encode(unitCount))
    statement.bindString(20, queries.serviceAdapter.attributes.encode(attributes))
    statement.bindString(21, queries.serviceAdapter.labels.encode(labels))
    statement.bindString(22, url?.let(queries.serviceAdapter.url::encode))
    statement.bindBoolean(23, enabled)
    statement.bindString(24, options?.let(queries.serviceAdapter.options::encode))
    statement.bindString(25, relatedIds?.let(queries.serviceAdapter.relatedIds::encode))
    statement.bindLong(26, expiresAt)
    statement.bindString(27, queries.serviceAdapter.mutationState.encode(mutationState))
    statement.bindString(28, mutationId?.let(queries.serviceAdapter.mutationId::encode))
    statement.bindLong(29, lastSyncTime)
    statement.bindString(30, queries.serviceAdapter.extras.encode(extras))
    // serviceId and subscriberId take the final slots, 31 and 32, after all the data columns.
    statement.bindString(31, queries.serviceAdapter.serviceId.encode(serviceId))
    statement.bindString(32, queries.serviceAdapter.subscriberId.encode(subscriberId))
  }
}
