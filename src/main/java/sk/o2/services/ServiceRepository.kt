package sk.o2.services

import kotlinx.coroutines.flow.Flow

/** The services of one subscriber and the actions that change them on the server. */
interface ServiceRepository {
    fun observeServices(): Flow<List<Service>>

    fun observeService(serviceId: ServiceId): Flow<Service?>

    suspend fun activateService(serviceId: ServiceId)

    suspend fun deactivateService(serviceId: ServiceId)

    suspend fun changeServiceOption(
        serviceId: ServiceId,
        optionsId: ServiceOptionsId,
        optionItemId: ServiceOptionItemId?,
    )

    suspend fun resetOrRefreshService(serviceId: ServiceId)
}
