/*
 * Groups a service's local and remote ids with the id of its subscriber.
 */
package sk.o2.services

import sk.o2.subscriber.SubscriberId

data class ServiceAndSubscriberId(val serviceId: ServiceId, val serviceRemoteId: ServiceRemoteId, val subscriberId: SubscriberId)
