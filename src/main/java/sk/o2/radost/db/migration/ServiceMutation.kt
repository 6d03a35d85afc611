/*
 * Pairs a service's mutation columns with the service id and its subscriber's id.
 */
package sk.o2.radost.db.migration

import sk.o2.services.ServiceId
import sk.o2.subscriber.SubscriberId

internal data class ServiceMutation(
    val mutation: MutationColumns,
    val id: ServiceId,
    val subscriberId: SubscriberId
)
