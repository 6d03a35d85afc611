/*
 * Stored row for one subscriber, with columns for its flags, timestamps, tariff, permissions and
 * three tracked mutations: tariff change, termination and port-in. Each mutation is kept as a
 * nullable state, mutation id and timestamp triple, and the nested Adapter supplies the converters
 * for column types that need mapping.
 */
package sk.o2.radost.user.subscriber.db

import app.cash.sqldelight.EnumColumnAdapter
import sk.o2.customer.CustomerId
import sk.o2.msisdn.Msisdn
import sk.o2.mutation.MutationId
import sk.o2.mutation.db.DbMutationState
import sk.o2.radost.user.subscriber.ActiveTariff
import sk.o2.radost.user.subscriber.PortInStatus
import sk.o2.sqldelight.IdColumnAdapter
import sk.o2.sqldelight.JsonColumnAdapter
import sk.o2.subscriber.SubscriberId
import sk.o2.subscriber.SubscriberPermission

data class Subscriber(
    val id: SubscriberId,
    val msisdn: Msisdn,
    val dfault: Boolean,
    val selected: Boolean,
    val loaded: Boolean,
    val name: String?,
    val tariffChange_mutationState: DbMutationState?,
    val tariffChange_mutationId: MutationId?,
    val tariffChange_mutationTimestamp: Long?,
    val activationTimestamp: Long?,
    val terminationTimestamp: Long?,
    val termination_mutationState: DbMutationState?,
    val termination_mutationId: MutationId?,
    val termination_mutationTimestamp: Long?,
    val portInStatus: PortInStatus?,
    val portIn_mutationState: DbMutationState?,
    val portIn_mutationId: MutationId?,
    val portIn_mutationTimestamp: Long?,
    val customerId: CustomerId,
    val generatedTimestamp: Long?,
    val tariff: ActiveTariff?,
    val email: String?,
    val permissions: Set<SubscriberPermission>,
) {

    /**
     * Holds twelve column adapters that convert ids, enums and JSON values to and from their
     * stored form. allowedActionsAdapter's type matches the permissions column.
     */
    class Adapter(
        val idAdapter: IdColumnAdapter<SubscriberId>,
        val msisdnAdapter: IdColumnAdapter<Msisdn>,
        val tariffChangeStateAdapter: EnumColumnAdapter<DbMutationState>,
        val tariffChangeTargetAdapter: IdColumnAdapter<MutationId>,
        val terminationStateAdapter: EnumColumnAdapter<DbMutationState>,
        val terminationTargetAdapter: IdColumnAdapter<MutationId>,
        val portInStateAdapter: EnumColumnAdapter<PortInStatus>,
        val portInMutationStateAdapter: EnumColumnAdapter<DbMutationState>,
        val portInTargetAdapter: IdColumnAdapter<MutationId>,
        val customerIdAdapter: IdColumnAdapter<CustomerId>,
        val activeTariffAdapter: JsonColumnAdapter<ActiveTariff>,
        val allowedActionsAdapter: JsonColumnAdapter<Set<SubscriberPermission>>,
    )
}
