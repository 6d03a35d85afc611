/*
 * Builds a Subscriber from one stored row's columns, and isLoaded picks the type. A not-loaded row
 * yields a NotLoadedSubscriber built only from id, number, permissions, selection flags and
 * customer id. A loaded row yields a LoadedSubscriber. In that case each mutation's state, id and
 * timestamp columns are grouped into MutationColumns and turned into a MutationState.
 */
package sk.o2.radost.user.subscriber

import sk.o2.customer.CustomerId
import sk.o2.msisdn.Msisdn
import sk.o2.mutation.MutationId
import sk.o2.mutation.db.DbMutationState
import sk.o2.mutation.db.MutationColumns
import sk.o2.mutation.db.toMutationState
import sk.o2.subscriber.NotLoadedSubscriber
import sk.o2.subscriber.Subscriber
import sk.o2.subscriber.SubscriberId
import sk.o2.subscriber.SubscriberPermission

/**
 * When isLoaded is true, name, tariff, activationTimestamp, lastSeenAtMillis and all three
 * mutation state columns must be non-null, or the !! assertions throw a NullPointerException.
 * Email, terminationTimestamp, portInStatus and the mutation ids and timestamps may stay null.
 * lastSeenAtMillis becomes the loaded subscriber's generatedTimestamp.
 */
internal fun createSubscriber(
    id: SubscriberId,
    msisdn: Msisdn,
    permissions: Set<SubscriberPermission>,
    isDefault: Boolean,
    isSelected: Boolean,
    isLoaded: Boolean,
    name: String?,
    tariff: ActiveTariff?,
    tariffChangeState: DbMutationState?,
    tariffChangeId: MutationId?,
    tariffChangeTimestamp: Long?,
    activationTimestamp: Long?,
    terminationTimestamp: Long?,
    terminationState: DbMutationState?,
    terminationMutationId: MutationId?,
    terminationMutationTimestamp: Long?,
    portInStatus: PortInStatus?,
    portInState: DbMutationState?,
    portInMutationId: MutationId?,
    portInMutationTimestamp: Long?,
    customerId: CustomerId,
    lastSeenAtMillis: Long?,
    email: String?,
): Subscriber =
    if (isLoaded) LoadedSubscriber(
        id = id,
        msisdn = msisdn,
        permissions = permissions,
        isSelected = isSelected,
        isDefault = isDefault,
        customerId = customerId,
        name = name!!,
        tariff = tariff!!,
        tariffChangeMutationState = MutationColumns(
            state = tariffChangeState!!,
            id = tariffChangeId,
            timestamp = tariffChangeTimestamp,
        ).toMutationState(),
        activationTimestampMillis = activationTimestamp!!,
        terminationTimestamp = terminationTimestamp,
        terminationMutationState = MutationColumns(
            state = terminationState!!,
            id = terminationMutationId,
            timestamp = terminationMutationTimestamp,
        ).toMutationState(),
        portInStatus = portInStatus,
        portInMutationState = MutationColumns(
            state = portInState!!,
            id = portInMutationId,
            timestamp = portInMutationTimestamp,
        ).toMutationState(),
        generatedTimestamp = lastSeenAtMillis!!,
        email = email,
    )
    else NotLoadedSubscriber(
        id = id,
        msisdn = msisdn,
        permissions = permissions,
        isSelected = isSelected,
        isDefault = isDefault,
        customerId = customerId,
    )
