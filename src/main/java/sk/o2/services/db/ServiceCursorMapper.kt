/*
 * Turns one result row of a service query into a value of type R chosen by the caller. It reads 33
 * columns at fixed positions and decodes each one through the adapters in queries.serviceAdapter.
 * It then passes them, in column order, to the mapper lambda. The class implements
 * Function1<SqlCursor, R>, so invoke handles one cursor row per call. The variant field picks a
 * branch of the when. Every variant reads columns 0 to 32 in the same way. Column positions must
 * match the select list of the query that uses this mapper, or the wrong field is decoded.
 */
package sk.o2.services.db

import app.cash.sqldelight.adapter.primitive.IntColumnAdapter
import app.cash.sqldelight.db.SqlCursor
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
import sk.o2.url.Url

/**
 * The mapper's 33 parameters follow column order. A nullable parameter type marks a column that
 * may hold SQL NULL. Non-null columns are read with a !! assertion, so a NULL in one of them
 * throws NullPointerException before mapper is called. A variant of 0 takes the first branch, and
 * any other value, negatives included, takes the else branch.
 */
class ServiceCursorMapper<R>(
  val mapper: (
    ServiceId,
    ServiceRemoteId,
    String,
    ServiceGroup,
    ServiceType,
    ServiceStatus,
    Long?,
    Int,
    ServicePeriod,
    List<String>,
    ServiceUsage?,
    Double?,
    Double?,
    Double?,
    ServicePriceChange?,
    Double?,
    Long?,
    Double,
    ServiceResetType,
    Long,
    ServiceRemoteId?,
    Int,
    List<String>,
    List<String>,
    Url?,
    Boolean,
    List<String>?,
    List<String>?,
    Long?,
    DbMutationState,
    MutationId?,
    Long?,
    List<String>?,
  ) -> R,
  val queries: ServiceQueries,
  val variant: Int,
) : Function1<SqlCursor, R> {
  // Both variants map the same column layout.
  override fun invoke(cursor: SqlCursor): R = when (variant) {
    // Nullable text columns use ?.let, so the adapter's decode runs only when a value is present.
    // For example, a NULL in column 10 gives usage = null without calling the usage adapter. The
    // cursor returns columns 7 and 21 as Long, and IntColumnAdapter narrows them to Int. Columns
    // 6, 16, 28 and 31 stay Long? and are passed through without decoding. Column 25 is read with
    // getBoolean.
    0 -> mapper(
      queries.serviceAdapter.serviceId.decode(cursor.getString(0)!!),
      queries.serviceAdapter.serviceRemoteId.decode(cursor.getString(1)!!),
      cursor.getString(2)!!,
      queries.serviceAdapter.group.decode(cursor.getString(3)!!),
      queries.serviceAdapter.type.decode(cursor.getString(4)!!),
      queries.serviceAdapter.status.decode(cursor.getString(5)!!),
      cursor.getLong(6),
      IntColumnAdapter.decode(cursor.getLong(7)!!),
      queries.serviceAdapter.period.decode(cursor.getString(8)!!),
      queries.serviceAdapter.tags.decode(cursor.getString(9)!!),
      cursor.getString(10)?.let(queries.serviceAdapter.usage::decode),
      cursor.getDouble(11),
      cursor.getDouble(12),
      cursor.getDouble(13),
      cursor.getString(14)?.let(queries.serviceAdapter.priceChange::decode),
      cursor.getDouble(15),
      cursor.getLong(16),
      cursor.getDouble(17)!!,
      queries.serviceAdapter.resetType.decode(cursor.getString(18)!!),
      cursor.getLong(19)!!,
      cursor.getString(20)?.let(queries.serviceAdapter.remoteId::decode),
      IntColumnAdapter.decode(cursor.getLong(21)!!),
      queries.serviceAdapter.attributes.decode(cursor.getString(22)!!),
      queries.serviceAdapter.labels.decode(cursor.getString(23)!!),
      cursor.getString(24)?.let(queries.serviceAdapter.url::decode),
      cursor.getBoolean(25)!!,
      cursor.getString(26)?.let(queries.serviceAdapter.options::decode),
      cursor.getString(27)?.let(queries.serviceAdapter.relatedIds::decode),
      cursor.getLong(28),
      queries.serviceAdapter.mutationState.decode(cursor.getString(29)!!),
      cursor.getString(30)?.let(queries.serviceAdapter.mutationId::decode),
      cursor.getLong(31),
      cursor.getString(32)?.let(queries.serviceAdapter.extras::decode),
    )
    else -> mapper(
      queries.serviceAdapter.serviceId.decode(cursor.getString(0)!!),
      queries.serviceAdapter.serviceRemoteId.decode(cursor.getString(1)!!),
      cursor.getString(2)!!,
      queries.serviceAdapter.group.decode(cursor.getString(3)!!),
      queries.serviceAdapter.type.decode(cursor.getString(4)!!),
      queries.serviceAdapter.status.decode(cursor.getString(5)!!),
      cursor.getLong(6),
      IntColumnAdapter.decode(cursor.getLong(7)!!),
      queries.serviceAdapter.period.decode(cursor.getString(8)!!),
      queries.serviceAdapter.tags.decode(cursor.getString(9)!!),
      cursor.getString(10)?.let(queries.serviceAdapter.usage::decode),
      cursor.getDouble(11),
      cursor.getDouble(12),
      cursor.getDouble(13),
      cursor.getString(14)?.let(queries.serviceAdapter.priceChange::decode),
      cursor.getDouble(15),
      cursor.getLong(16),
      cursor.getDouble(17)!!,
      queries.serviceAdapter.resetType.decode(cursor.getString(18)!!),
      cursor.getLong(19)!!,
      cursor.getString(20)?.let(queries.serviceAdapter.remoteId::decode),
      IntColumnAdapter.decode(cursor.getLong(21)!!),
      queries.serviceAdapter.attributes.decode(cursor.getString(22)!!),
      queries.serviceAdapter.labels.decode(cursor.getString(23)!!),
      cursor.getString(24)?.let(queries.serviceAdapter.url::decode),
      cursor.getBoolean(25)!!,
      cursor.getString(26)?.let(queries.serviceAdapter.options::decode),
      cursor.getString(27)?.let(queries.serviceAdapter.relatedIds::decode),
      cursor.getLong(28),
      queries.serviceAdapter.mutationState.decode(cursor.getString(29)!!),
      cursor.getString(30)?.let(queries.serviceAdapter.mutationId::decode),
      cursor.getLong(31),
      cursor.getString(32)?.let(queries.serviceAdapter.extras::decode),
    )
  }
}
