/*
 * Binds the twenty-one parameters of an update that rewrites most columns of one subscriber row,
 * with the subscriber id last at index 20. Compared with SubscriberInsertBinder, there is no
 * leading id and no isOwner argument, and neither customer id nor nickname is bound. The three
 * mutation states are non-null, so each is always encoded rather than bound as NULL. Indices
 * therefore sit one or two places off from the insert layout, and the SQL this binder is used with
 * must follow this order exactly.
 */
package sk.o2.radost.user.subscriber.db

import app.cash.sqldelight.db.SqlPreparedStatement
import sk.o2.msisdn.Msisdn
import sk.o2.mutation.MutationId
import sk.o2.mutation.db.DbMutationState
import sk.o2.radost.user.subscriber.ActiveTariff
import sk.o2.radost.user.subscriber.PortInStatus
import sk.o2.subscriber.SubscriberId

/**
 * Only label, activeTariff, portIn_status, the mutation ids and the long values may be null here.
 */
internal class SubscriberUpdateBinder(
    private val queries: SubscriberQueries,
    private val msisdn: Msisdn,
    private val services: Set<RealPermission>,
    private val isOneOfManySubscribers: Boolean,
    private val isDefault: Boolean,
    private val label: String?,
    private val activeTariff: ActiveTariff?,
    private val tariffChange_mutationState: DbMutationState,
    private val tariffChange_mutationId: MutationId?,
    private val tariffChange_mutationTimestamp: Long?,
    private val settlement_cdrsLastUpdated: Long?,
    private val settlement_limits_lastUpdated: Long?,
    private val termination_mutationState: DbMutationState,
    private val termination_mutationId: MutationId?,
    private val termination_mutationTimestamp: Long?,
    private val portIn_status: PortInStatus?,
    private val portIn_mutationState: DbMutationState,
    private val portIn_mutationId: MutationId?,
    private val portIn_mutationTimestamp: Long?,
    private val customer_mutationTimestamp: Long?,
    private val subscriberId: SubscriberId,
) : (sqlPreparedStatement: SqlPreparedStatement) -> Unit {
    override fun invoke(sqlPreparedStatement: SqlPreparedStatement) {
        sqlPreparedStatement.run {
            bindString(
                index = 0,
                string = queries.subscriberIdAdapter.msisdnAdapter
                    .encode(msisdn)
            )
            bindString(
                index = 1,
                string = queries.subscriberIdAdapter.permissionsAdapter
                    .encode(services)
            )
            bindBoolean(
                index = 2,
                boolean = isOneOfManySubscribers
            )
            bindBoolean(
                index = 3,
                boolean = isDefault
            )
            // Index 4 is always bound to true; no constructor argument feeds it, so every update
            // through this binder writes true there.
            bindBoolean(
                index = 4,
                boolean = true
            )
            bindString(
                index = 5,
                string = label
            )
            bindString(
                index = 6,
                string =
                if (activeTariff == null) {
                    null
                } else {
                    queries.subscriberIdAdapter.activeTariffAdapter
                        .encode(activeTariff)
                }
            )
            // The tariff change state is non-null and always goes through its adapter; only the
            // mutation id beside it can be NULL. For example, a NONE state with no mutation id
            // binds the NONE encoding at 7 and NULL at 8.
            bindString(
                index = 7,
                string = queries.subscriberIdAdapter.tariffChange_mutationStateAdapter
                    .encode(tariffChange_mutationState)
            )
            bindString(
                index = 8,
                string =
                if (tariffChange_mutationId == null) {
                    null
                } else {
                    queries.subscriberIdAdapter.tariffChange_mutationIdAdapter
                        .encode(tariffChange_mutationId)
                }
            )
            bindLong(
                index = 9,
                long = tariffChange_mutationTimestamp
            )
            // The settlement longs at 10 and 11 are nullable and bound as given.
            bindLong(
                index = 10,
                long = settlement_cdrsLastUpdated
            )
            bindLong(
                index = 11,
                long = settlement_limits_lastUpdated
            )
            bindString(
                index = 12,
                string = queries.subscriberIdAdapter.termination_mutationStateAdapter
                    .encode(termination_mutationState)
            )
            bindString(
                index = 13,
                string =
                if (termination_mutationId == null) {
                    null
                } else {
                    queries.subscriberIdAdapter.termination_mutationIdAdapter
                        .encode(termination_mutationId)
                }
            )
            bindLong(
                index = 14,
                long = termination_mutationTimestamp
            )
            // Port-in status stays nullable and uses status_Adapter, while the port-in state at 16
            // is always encoded.
            bindString(
                index = 15,
                string =
                if (portIn_status == null) {
                    null
                } else {
                    queries.subscriberIdAdapter.status_Adapter
                        .encode(portIn_status)
                }
            )
            bindString(
                index = 16,
                string = queries.subscriberIdAdapter.portIn_mutationStateAdapter
                    .encode(portIn_mutationState)
            )
            bindString(
                index = 17,
                string =
                if (portIn_mutationId == null) {
                    null
                } else {
                    queries.subscriberIdAdapter.portIn_mutationIdAdapter
                        .encode(portIn_mutationId)
                }
            )
            bindLong(
                index = 18,
                long = portIn_mutationTimestamp
            )
            // Of the customer fields, only the mutation timestamp is bound.
            bindLong(
                index = 19,
                long = customer_mutationTimestamp
            )
            // Bound last, after every new value, so it fills the statement's final placeholder.
            bindString(
                index = 20,
                string = queries.subscriberIdAdapter.idAdapter.encode(subscriberId)
            )
        }
    }
}
