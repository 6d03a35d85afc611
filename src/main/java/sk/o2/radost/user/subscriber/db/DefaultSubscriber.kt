/*
 * Holds one subscriber row as an immutable value. It has the same 23 columns in the same order as
 * AllSubscribers, including the tariffChange_, termination_ and portIn_ groups of state, id and
 * timestamp.
 */
package sk.o2.radost.user.subscriber.db

import sk.o2.customer.CustomerId
import sk.o2.msisdn.Msisdn
import sk.o2.mutation.MutationId
import sk.o2.mutation.db.DbMutationState
import sk.o2.radost.user.subscriber.ActiveTariff
import sk.o2.radost.user.subscriber.PortInStatus
import sk.o2.subscriber.SubscriberId
import sk.o2.subscriber.SubscriberPermission

/**
 * Data class equality also checks the type, so a DefaultSubscriber never equals an AllSubscribers
 * or SelectedSubscriber with identical values. Converting between them means copying each property
 * by hand.
 */
data class DefaultSubscriber(
    val id: SubscriberId,
    val msisdn: Msisdn,
    val permissions: Set<SubscriberPermission>,
    val dfault: Boolean,
    val selected: Boolean,
    val loaded: Boolean,
    val name: String?,
    val tariff: ActiveTariff?,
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
    val email: String?
)
