/*
 * Manages one subscriber's services by reading them from the local DAO and sending activation,
 * deactivation, option changes and reset or refresh requests to the remote API. Every change goes
 * through doCorrelatedProcessingApiCall. It loads the service, requires MutationState.None, marks
 * it Sending, generates a mutation id, runs the API call and records Sent. On any exception it
 * reverts the state to None and rethrows, mapping API errors to domain exceptions. Activation and
 * reset first pass through setCreditCheckedService, which applies credit and checks a price. The
 * test methods only query the API and never touch the mutation state.
 */
package sk.o2.services

import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import kotlinx.coroutines.flow.first
import sk.o2.auth.UrlAuthorizer
import sk.o2.mutation.MutationId
import sk.o2.mutation.MutationIdGenerator
import sk.o2.mutation.MutationState
import sk.o2.net.ApiException
import sk.o2.servicedetails.ServiceDetailsRepository
import sk.o2.services.remote.ServiceActionTestResponse
import sk.o2.services.remote.ServiceApiClient
import sk.o2.subscriber.SubscriberId
import sk.o2.base.di.SubscriberScope

/**
 * Bound once per SubscriberScope, so subscriberId stays fixed for the life of this instance.
 */
@ContributesBinding(SubscriberScope::class)
@SingleIn(SubscriberScope::class)
@Inject
class ServiceRepositoryImpl(
    private val apiClient: ServiceApiClient,
    private val dao: ServiceDao,
    private val subscriberId: SubscriberId,
    private val serviceDetailsRepository: ServiceDetailsRepository,
    private val creditProvider: CreditProvider,
    private val mutationIdGenerator: MutationIdGenerator,
    private val urlAuthorizer: UrlAuthorizer,
) : ServiceRepository {
    /**
     * Built on first use, so every caller of observeServices receives the same DAO flow object.
     */
    private val servicesLazy by lazy { dao.observeServices(subscriberId) }

    override fun observeServices() = servicesLazy

    /**
     * Not cached; each call asks the DAO for a new flow.
     */
    override fun observeService(serviceId: ServiceId) = dao.observeService(serviceId, subscriberId)

    override suspend fun activateService(serviceId: ServiceId) {
        setCreditCheckedService(serviceId, Service::activationPrice) { service, mutationId ->
            apiClient.setServiceAction(mutationId, service.remoteId, activateServiceAction)
        }
    }

    override suspend fun deactivateService(serviceId: ServiceId) {
        // A missing instanceId throws inside the block after the state is already Sending, so the
        // catch resets it to None.
        doCorrelatedProcessingApiCall(serviceId) { service, mutationId ->
            val instanceId = checkNotNull(service.instanceId) { "No instance id" }
            apiClient.setServiceInstance(mutationId, service.remoteId, instanceId)
        }
    }

    override suspend fun changeServiceOption(
        serviceId: ServiceId,
        optionsId: ServiceOptionsId,
        optionItemId: ServiceOptionItemId?,
    ) {
        // optionItemId may be null and is forwarded unchanged; the instance id is required as in
        // deactivation.
        doCorrelatedProcessingApiCall(serviceId) { service, mutationId ->
            apiClient.setServiceOptions(
                mutationId = mutationId,
                remoteId = service.remoteId,
                instanceId = checkNotNull(service.instanceId) {
                    "No instance id for service '${service.id}"
                },
                optionsId = optionsId,
                optionItemId = optionItemId,
            )
        }
    }

    override suspend fun resetOrRefreshService(serviceId: ServiceId) {
        setCreditCheckedService(serviceId, Service::resetRefreshPrice) { service, mutationId ->
            val resetId = service.resetIdOverride ?: service.remoteId
            // first() takes the current snapshot of the details map instead of waiting for
            // updates, so an absent entry fails at once.
            val details =
                checkNotNull(serviceDetailsRepository.observeServiceDetails().first()[resetId]) {
                    "No service details for id: $resetId."
                }
            val action = checkNotNull(details.resetAction) { "No service reset action." }
            val id = checkNotNull(details.resetId) { "No service reset id." }
            // Sends the reset id and action from the details, not the service's remoteId.
            apiClient.setServiceAction(mutationId, id, action)
        }
    }

    suspend fun testServiceActivation(service: Service): ServiceActionTestResponse {
        return apiClient.testServiceOnly(service.remoteId)
    }

    suspend fun testServiceDeactivation(service: Service): ServiceActionTestResponse {
        val instanceId = checkNotNull(service.instanceId) { "No instance id" }
        return apiClient.testService(
            remoteId = service.remoteId,
            instanceId = instanceId,
        )
    }

    /**
     * If affectedServices is null, the result is an empty list. For example, entries with actions
     * "remove" and "ADD" yield only the "remove" product.
     */
    suspend fun testServiceAction(
        service: Service,
        action: suspend (Service) -> ServiceActionTestResponse,
    ): List<AffectedService> {
        val remoteAffectedServices = action(service).result.affectedServices ?: return emptyList()
        return remoteAffectedServices
            .filter { it.action.equals("REMOVE", ignoreCase = true) }
            .map { AffectedService(it.productName) }
    }

    /**
     * priceGetter chooses which price field is checked, for example activationPrice or
     * resetRefreshPrice.
     */
    private suspend fun setCreditCheckedService(
        serviceId: ServiceId,
        priceGetter: (Service) -> Double,
        block: suspend (service: Service, mutationId: MutationId) -> Unit,
    ) {
        // Credit is applied inside the correlated call, so a failure here also reverts the state
        // to None.
        doCorrelatedProcessingApiCall(serviceId) { service, mutationId ->
            creditProvider.applyCredit(service)

            val price = priceGetter(service)
            if (Double.MAX_VALUE < price) {
                throw InsufficientCreditException("has=${Double.MAX_VALUE} requires=$price")
            }

            block(service, mutationId)
        }
    }

    /**
     * Correlate DAO and api calls.
     */
    private suspend fun doCorrelatedProcessingApiCall(
        serviceId: ServiceId,
        block: suspend (service: Service, mutationId: MutationId) -> Unit,
    ) {
        val service = checkNotNull(dao.getService(serviceId, subscriberId)) {
            "No service with id=$serviceId"
        }
        // A service with a pending mutation (Sending or Sent) is rejected. Both checks run before
        // the try, so state is untouched and the error is not mapped.
        check(service.mutationState == MutationState.None) {
            "Mutation state not None"
        }

        try {
            // Set before the network call so observers see Sending while it runs.
            dao.updateMutationState(serviceId, subscriberId, MutationState.Sending)

            val mutationId = mutationIdGenerator.generate()

            block(service, mutationId)

            // Sent is stored only when the block returns normally, and it records the mutation id
            // together with the current time.
            dao.updateMutationState(
                serviceId,
                subscriberId,
                MutationState.Sent(mutationId, System.currentTimeMillis()),
            )
        } catch (e: Exception) {
            // Catches every Exception, including coroutine cancellation and failed checks inside
            // the block.
            dao.updateMutationState(serviceId, subscriberId, MutationState.None)
            throw mapApiError(serviceId, e)
        }
    }

    private fun mapApiError(serviceId: ServiceId, e: Exception): Exception {
        // Any other exception type is returned unchanged.
        if (e !is ApiException) return e
        // Null parameters count as empty, so such an error falls to the final else.
        val params = e.parameters ?: listOf()
        val code = e.errorCode
        val status = e.status

        return when {
            // Top-level error codes are matched before parameter codes, and only for status 400.
            status == 400 && code.equals(
                "INSUFFICIENT_PRIVILEGES",
                ignoreCase = true,
            ) -> InsufficientPrivilegesException(serviceId)

            status == 400 && code.equals(
                "CUSTOMER_AGE_NOT_ELIGIBLE",
                ignoreCase = true,
            ) -> CustomerAgeNotEligibleException("Subscriber's age is not eligible to set Service: $serviceId.")

            status == 400 && params.isNotEmpty() -> {
                // A null parameter code becomes an empty string, which matches none of the codes
                // below.
                val codes = params.map { it.code ?: "" }

                when {
                    // Order decides the result: if both NON_PRP_MSISDN and NON_O2_MSISDN appear,
                    // the prepaid exception is returned.
                    codes.any {
                        it.equals("NON_PRP_MSISDN", ignoreCase = true)
                    } -> NonPrepaidMsisdnParameterException("The MSISDN used as param to set Service: $serviceId is not of prepaid type.")

                    codes.any { it.equals("NON_O2SP_MSISDN", ignoreCase = true) } ||
                        codes.any {
                            it.equals(
                                "NON_O2_MSISDN",
                                ignoreCase = true,
                            )
                        } -> NonO2MsisdnParameterException("The MSISDN used as param to set Service: $serviceId is not active in the O2 network.")

                    // Catches INSUFFICIENT_PRIVILEGES when it appears only as a parameter code
                    // rather than the top-level code.
                    codes.any {
                        it.equals("INSUFFICIENT_PRIVILEGES", ignoreCase = true)
                    } -> InsufficientPrivilegesException(serviceId)

                    else -> e
                }
            }

            else -> e
        }
    }
}
