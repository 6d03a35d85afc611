/*
 * Contract for reading and writing stored services, where every call is scoped by SubscriberId.
 * The observe methods return Flows, while getService and observeService yield nullable Services.
 */
package sk.o2.services

import kotlinx.coroutines.flow.Flow

import sk.o2.mutation.MutationState
import sk.o2.subscriber.SubscriberId

interface ServiceDao {
    fun observeServices(subscriberId: SubscriberId): Flow<List<Service>>
    fun updateServices(services: ArrayList<Service>, replaceAll: Boolean, subscriberId: SubscriberId)
    fun deleteServices(subscriberId: SubscriberId)
    fun updateMutationState(serviceId: ServiceId, subscriberId: SubscriberId, mutationState: MutationState)
    fun getService(serviceId: ServiceId, subscriberId: SubscriberId): Service?
    fun observeService(serviceId: ServiceId, subscriberId: SubscriberId): Flow<Service?>
}
