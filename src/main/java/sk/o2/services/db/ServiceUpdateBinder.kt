/*
 * Binds all 34 parameters of a statement that writes a full service row. Each field is encoded
 * through queries.serviceAdapter or IntColumnAdapter into the SQL type its slot expects. The
 * constructor captures the values, and invoke writes them in slot order 0 to 33 in a single pass.
 * ServiceInsertBinder binds serviceId and subscriberId last, while this class binds serviceId and
 * remoteId first and puts subscriberId before extras. The two binders therefore cannot be swapped
 * for the same statement.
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
 * Here the constructor order matches the bind order, so a property's position gives its slot. If
 * one order changes without the other, values of the same type go to the wrong placeholders with
 * no compile error.
 */
class ServiceUpdateBinder(
  val queries: ServiceQueries,
  val serviceId: ServiceId,
  val remoteId: ServiceRemoteId,
  val rowKey: String?,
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
  val secondaryRemoteId: ServiceRemoteId?,
  val unitCount: Int,
  val attributes: List<String>,
  val labels: List<String>,
  val url: Url?,
  val enabled: Boolean,
  val options: List<String>?,
  val history: List<String>?,
  val expiresAt: Long?,
  val mutationState: DbMutationState,
  val mutationId: MutationId?,
  val lastSyncTime: Long?,
  val subscriberId: SubscriberId,
  val extras: List<String>,
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, queries.serviceAdapter.serviceId.encode(serviceId))
    statement.bindString(1, queries.serviceAdapter.serviceRemoteId.encode(remoteId))
    statement.bindString(2, rowKey)
    statement.bindString(3, queries.serviceAdapter.group.encode(group))
    statement.bindString(4, queries.serviceAdapter.type.encode(type))
    statement.bindString(5, queries.serviceAdapter.status.encode(status))
    statement.bindLong(6, lastChangeTime)
    // IntColumnAdapter widens the Int to Long; for example, sortOrder 5 is bound as 5L.
    statement.bindLong(7, IntColumnAdapter.encode(sortOrder))
    statement.bindString(8, queries.serviceAdapter.period.encode(period))
    statement.bindString(9, queries.serviceAdapter.tags.encode(tags))
    statement.bindString(10, usage?.let(queries.serviceAdapter.usage::encode))
    statement.bindDouble(11, priceAmount)
    statement.bindDouble(12, priceVat)
    statement.bindDouble(13, priceTotal)
    statement.bindString(14, priceChange?.let(queries.serviceAdapter.priceChange::encode))
    statement.bindDouble(15, priceDelta)
    statement.bindLong(16, quantityLimit)
    statement.bindDouble(17, usageRatio)
    statement.bindString(18, queries.serviceAdapter.resetType.encode(resetType))
    statement.bindLong(19, resetOffset)
    // secondaryRemoteId is encoded with the remoteId adapter, and when it is null the slot gets
    // SQL NULL.
    statement.bindString(20, secondaryRemoteId?.let(queries.serviceAdapter.remoteId::encode))
    statement.bindLong(21, IntColumnAdapter.encode(unitCount))
    statement.bindString(22, queries.serviceAdapter.attributes.encode(attributes))
    statement.bindString(23, queries.serviceAdapter.labels.encode(labels))
    statement.bindString(24, url?.let(queries.serviceAdapter.url::encode))
    statement.bindBoolean(25, enabled)
    statement.bindString(26, options?.let(queries.serviceAdapter.options::encode))
    // history is encoded with the relatedIds adapter, the same adapter ServiceCursorMapper uses to
    // decode column 27.
    statement.bindString(27, history?.let(queries.serviceAdapter.relatedIds::encode))
    statement.bindLong(28, expiresAt)
    statement.bindString(29, queries.serviceAdapter.mutationState.encode(mutationState))
    statement.bindString(30, mutationId?.let(queries.serviceAdapter.mutationId::encode))
    statement.bindLong(31, lastSyncTime)
    statement.bindString(32, queries.serviceAdapter.subscriberId.encode(subscriberId))
    // extras is non-null and always encoded, so an empty list still goes through the adapter
    // instead of binding NULL.
    statement.bindString(33, queries.serviceAdapter.extras.encode(extras))
  }
}
