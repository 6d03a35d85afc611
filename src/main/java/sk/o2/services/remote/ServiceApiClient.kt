/*
 * Declares the service calls to the server. Each setting call carries a MutationId and returns
 * nothing. The two test calls return a ServiceActionTestResponse, which lists the affected
 * services and a validation token, before any action is carried out.
 */
package sk.o2.services.remote

import sk.o2.mutation.MutationId
import sk.o2.services.ServiceAction
import sk.o2.services.ServiceOptionItemId
import sk.o2.services.ServiceOptionsId
import sk.o2.services.ServiceRemoteId

interface ServiceApiClient {
    suspend fun setServiceAction(mutationId: MutationId, remoteId: ServiceRemoteId, action: ServiceAction)

    suspend fun setServiceOptions(
        mutationId: MutationId,
        remoteId: ServiceRemoteId,
        instanceId: Long,
        optionsId: ServiceOptionsId,
        optionItemId: ServiceOptionItemId?,
    )

    suspend fun setServiceInstance(mutationId: MutationId, remoteId: ServiceRemoteId, instanceId: Long)

    suspend fun setMultipleServices(mutationId: MutationId, remoteId: ServiceRemoteId, list: List<Long>)

    suspend fun testService(remoteId: ServiceRemoteId, instanceId: Long?): ServiceActionTestResponse

    suspend fun testServiceOnly(remoteId: ServiceRemoteId): ServiceActionTestResponse
}
