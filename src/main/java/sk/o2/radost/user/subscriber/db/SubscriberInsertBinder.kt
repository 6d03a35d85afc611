/*
 * Binds all twenty-three columns of a subscriber row for an insert, one parameter per constructor
 * argument in declaration order from index 0 to 22. Typed values pass through the adapters held by
 * SubscriberQueries, while the booleans, the label, the nickname and the longs are bound directly.
 * The index order matches the column positions that SubscriberRowMapper reads back, so a row
 * written here decodes there position for position. Adding or moving a column means changing both
 * together.
 */
package sk.o2.radost.user.subscriber.db

import app.cash.sqldelight.db.SqlPreparedStatement
import sk.o2.customer.CustomerId
import sk.o2.msisdn.Msisdn
import sk.o2.mutation.MutationId
import sk.o2.mutation.db.DbMutationState
import sk.o2.radost.user.subscriber.ActiveTariff
import sk.o2.radost.user.subscriber.PortInStatus
import sk.o2.subscriber.SubscriberId

/**
 * Most arguments are nullable; only the subscriber id, msisdn, permission set, the three flags and
 * the customer id must be present.
 */
internal class SubscriberInsertBinder(
    private val queries: SubscriberQueries,
    private val subscriberId: SubscriberId,
    private val msisdn: Msisdn,
    private val services: Set<RealPermission>,
    private val isOwner: Boolean,
    private val isOneOfManySubscribers: Boolean,
    private val isDefault: Boolean,
    private val label: String?,
    private val activeTariff: ActiveTariff?,
    private val tariffChange_mutationState: DbMutationState?,
    private val tariffChange_mutationId: MutationId?,
    private val tariffChange_mutationTimestamp: Long?,
    private val settlement_cdrsLastUpdated: Long?,
    private val settlement_limits_lastUpdated: Long?,
    private val termination_mutationState: DbMutationState?,
    private val termination_mutationId: MutationId?,
    private val termination_mutationTimestamp: Long?,
    private val portIn_status: PortInStatus?,
    private val portIn_mutationState: DbMutationState?,
    private val portIn_mutationId: MutationId?,
    private val portIn_mutationTimestamp: Long?,
    private val customerId: CustomerId,
    private val customer_mutationTimestamp: Long?,
    private val customer_nickname: String?,
) : (sqlPreparedStatement: SqlPreparedStatement) -> Unit {
    /**
     * Only binds values into the statement it is given; executing that statement is left to the
     * caller that passes this binder to the driver.
     */
    override fun invoke(sqlPreparedStatement: SqlPreparedStatement) {
        sqlPreparedStatement.run {
            bindString(
                index = 0,
                string = queries.subscriberIdAdapter.idAdapter
                    .encode(subscriberId)
            )
            bindString(
                index = 1,
                string = queries.subscriberIdAdapter.msisdnAdapter
                    .encode(msisdn)
            )
            // The services set is written to the permissions position, encoded by
            // permissionsAdapter into a single string.
            bindString(
                index = 2,
                string = queries.subscriberIdAdapter.permissionsAdapter
                    .encode(services)
            )
            bindBoolean(
                index = 3,
                boolean = isOwner
            )
            bindBoolean(
                index = 4,
                boolean = isOneOfManySubscribers
            )
            bindBoolean(
                index = 5,
                boolean = isDefault
            )
            bindString(
                index = 6,
                string = label
            )
            // Each nullable adapted value follows the same pattern: null is bound as SQL NULL
            // without calling the adapter, otherwise the adapter's string is bound. For example,
            // an absent activeTariff leaves index 7 NULL, which SubscriberRowMapper reads back as
            // null.
            bindString(
                index = 7,
                string =
                if (activeTariff == null) {
                    null
                } else {
                    queries.subscriberIdAdapter.activeTariffAdapter
                        .encode(activeTariff)
                }
            )
            // The tariff change mutation occupies indices 8 to 10 as state, id and timestamp.
            // Termination uses 13 to 15 and port-in 17 to 19 in the same order, with port-in
            // status just before them at 16.
            bindString(
                index = 8,
                string =
                if (tariffChange_mutationState == null) {
                    null
                } else {
                    queries.subscriberIdAdapter.tariffChange_mutationStateAdapter
                        .encode(tariffChange_mutationState)
                }
            )
            bindString(
                index = 9,
                string =
                if (tariffChange_mutationId == null) {
                    null
                } else {
                    queries.subscriberIdAdapter.tariffChange_mutationIdAdapter
                        .encode(tariffChange_mutationId)
                }
            )
            bindLong(
                index = 10,
                long = tariffChange_mutationTimestamp
            )
            // The settlement longs at 11 and 12 are plain nullable values; null binds NULL.
            bindLong(
                index = 11,
                long = settlement_cdrsLastUpdated
            )
            bindLong(
                index = 12,
                long = settlement_limits_lastUpdated
            )
            bindString(
                index = 13,
                string =
                if (termination_mutationState == null) {
                    null
                } else {
                    queries.subscriberIdAdapter.termination_mutationStateAdapter
                        .encode(termination_mutationState)
                }
            )
            bindString(
                index = 14,
                string =
                if (termination_mutationId == null) {
                    null
                } else {
                    queries.subscriberIdAdapter.termination_mutationIdAdapter
                        .encode(termination_mutationId)
                }
            )
            bindLong(
                index = 15,
                long = termination_mutationTimestamp
            )
            // Port-in status is encoded by status_Adapter, not by a portIn-prefixed adapter like
            // its neighbours.
            bindString(
                index = 16,
                string =
                if (portIn_status == null) {
                    null
                } else {
                    queries.subscriberIdAdapter.status_Adapter
                        .encode(portIn_status)
                }
            )
            bindString(
                index = 17,
                string =
                if (portIn_mutationState == null) {
                    null
                } else {
                    queries.subscriberIdAdapter.portIn_mutationStateAdapter
                        .encode(portIn_mutationState)
                }
            )
            bindString(
                index = 18,
                string =
                if (portIn_mutationId == null) {
                    null
                } else {
                    queries.subscriberIdAdapter.portIn_mutationIdAdapter
                        .encode(portIn_mutationId)
                }
            )
            bindLong(
                index = 19,
                long = portIn_mutationTimestamp
            )
            // The customer id is required and always encoded; the customer mutation timestamp and
            // nickname that follow may be null.
            bindString(
                index = 20,
                string = queries.subscriberIdAdapter.customerIdAdapter.encode(customerId)
            )
            bindLong(
                index = 21,
                long = customer_mutationTimestamp
            )
            bindString(
                index = 22,
                string = customer_nickname
            )
        }
    }
}
