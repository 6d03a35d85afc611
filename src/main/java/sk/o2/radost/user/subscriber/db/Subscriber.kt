package sk.o2.radost.user.subscriber.db

import app.cash.sqldelight.EnumColumnAdapter
import sk.o2.customer.CustomerId
import sk.o2.msisdn.Msisdn
import sk.o2.mutation.MutationId
import sk.o2.mutation.MutationState
import sk.o2.permissions.Permissions
import sk.o2.portin.PortInStatus
import sk.o2.sqldelight.IdColumnAdapter
import sk.o2.sqldelight.JsonColumnAdapter
import sk.o2.subscriber.SubscriberId
import sk.o2.tariff.Tariff

/**
 * Tariff change, termination and port-in each have a state, id and timestamp column. The id and
 * timestamp are nullable because TariffChangeRepository stores only a state for None and Sending,
 * and both values for Sent.
 */
data class Subscriber(
    val id: SubscriberId,
    val msisdn: Msisdn,
    val dfault: Boolean,
    val selected: Boolean,
    val loaded: Boolean,
    val name: String?,
    val tariffChange_mutationState: MutationState,
    val tariffChange_mutationId: MutationId?,
    val tariffChange_mutationTimestamp: Long?,
    val activationTimestamp: Long?,
    val terminationTimestamp: Long?,
    val termination_mutationState: MutationState,
    val termination_mutationId: MutationId?,
    val termination_mutationTimestamp: Long?,
    val portInStatus: PortInStatus?,
    val portIn_mutationState: MutationState,
    val portIn_mutationId: MutationId?,
    val portIn_mutationTimestamp: Long?,
    val customerId: CustomerId?,
    val generatedTimestamp: Long?,
    val tariff: Tariff?,
    val email: String?,
    val permissions: Permissions?,
) {

    /**
     * Only custom-typed columns get an adapter. Port-in needs two enum adapters: one for its
     * status and one for its mutation state.
     */
    class Adapter(
        val idAdapter: IdColumnAdapter<*>,
        val msisdnAdapter: IdColumnAdapter<*>,
        val tariffChangeStateAdapter: EnumColumnAdapter<*>,
        val tariffChangeIdAdapter: IdColumnAdapter<*>,
        val terminationStateAdapter: EnumColumnAdapter<*>,
        val terminationIdAdapter: IdColumnAdapter<*>,
        val portInStatusAdapter: EnumColumnAdapter<*>,
        val portInStateAdapter: EnumColumnAdapter<*>,
        val portInIdAdapter: IdColumnAdapter<*>,
        val customerIdAdapter: IdColumnAdapter<*>,
        val tariffAdapter: JsonColumnAdapter<*>,
        val permissionsAdapter: JsonColumnAdapter<*>
    )
}
