/*
 * Reads one subscriber result row into whatever the caller's mapper builds, decoding each of the
 * twenty-three columns by position with the adapters from SubscriberQueries. Column positions
 * match the binding order of SubscriberInsertBinder, so the values reach the mapper in the same
 * order the insert wrote them.
 */
package sk.o2.radost.user.subscriber.db

import app.cash.sqldelight.db.SqlCursor
import sk.o2.customer.CustomerId
import sk.o2.msisdn.Msisdn
import sk.o2.mutation.MutationId
import sk.o2.mutation.db.DbMutationState
import sk.o2.radost.user.subscriber.ActiveTariff
import sk.o2.radost.user.subscriber.PortInStatus
import sk.o2.subscriber.SubscriberId

/**
 * The mapper's result type is not fixed, so invoke returns Any?.
 */
internal class SubscriberRowMapper(
    private val mapper: (
        id: SubscriberId,
        msisdn: Msisdn,
        permissions: Set<RealPermission>,
        isOwner: Boolean,
        isOneOfManySubscribers: Boolean,
        isDefault: Boolean,
        label: String?,
        activeTariff: ActiveTariff?,
        tariffChange_mutationState: DbMutationState?,
        tariffChange_mutationId: MutationId?,
        tariffChange_mutationTimestamp: Long?,
        settlement_cdrsLastUpdated: Long?,
        settlement_limits_lastUpdated: Long?,
        termination_mutationState: DbMutationState?,
        termination_mutationId: MutationId?,
        termination_mutationTimestamp: Long?,
        portIn_status: PortInStatus?,
        portIn_mutationState: DbMutationState?,
        portIn_mutationId: MutationId?,
        portIn_mutationTimestamp: Long?,
        customerId: CustomerId,
        customer_mutationTimestamp: Long?,
        customer_nickname: String?
    ) -> Any?,
    private val queries: SubscriberQueries,
    private val variant: Int,
) : (SqlCursor) -> Any? {
    override fun invoke(cursor: SqlCursor): Any? {
        // Every query variant reads the subscriber row the same way
        return when (variant) {
            0 -> mapRow(cursor)
            1 -> mapRow(cursor)
            else -> mapRow(cursor)
        }
    }

    /**
     * Required columns use the non-null assertion. A NULL id, msisdn, permissions value, any of
     * the three flags at 3 to 5, or customer id throws NullPointerException. Nullable text columns
     * are decoded through ?.let only when present. The nullable longs at 10 to 12, 15, 19 and 21
     * pass through as read, so a NULL tariff change state at 8 reaches the mapper as null.
     */
    private fun mapRow(cursor: SqlCursor): Any? {
        // The adapter container is looked up once per row and shared by every column decode below.
        val adapter = queries.subscriberIdAdapter
        return mapper(
            adapter.idAdapter.decode(cursor.getString(0)!!),
            adapter.msisdnAdapter.decode(cursor.getString(1)!!),
            adapter.permissionsAdapter.decode(cursor.getString(2)!!),
            cursor.getBoolean(3)!!,
            cursor.getBoolean(4)!!,
            cursor.getBoolean(5)!!,
            cursor.getString(6),
            cursor.getString(7)?.let { adapter.activeTariffAdapter.decode(it) },
            cursor.getString(8)?.let { adapter.tariffChange_mutationStateAdapter.decode(it) },
            cursor.getString(9)?.let { adapter.tariffChange_mutationIdAdapter.decode(it) },
            cursor.getLong(10),
            cursor.getLong(11),
            cursor.getLong(12),
            cursor.getString(13)?.let { adapter.termination_mutationStateAdapter.decode(it) },
            cursor.getString(14)?.let { adapter.termination_mutationIdAdapter.decode(it) },
            cursor.getLong(15),
            cursor.getString(16)?.let { adapter.status_Adapter.decode(it) },
            cursor.getString(17)?.let { adapter.portIn_mutationStateAdapter.decode(it) },
            cursor.getString(18)?.let { adapter.portIn_mutationIdAdapter.decode(it) },
            cursor.getLong(19),
            adapter.customerIdAdapter.decode(cursor.getString(20)!!),
            cursor.getLong(21),
            cursor.getString(22)
        )
    }
}
