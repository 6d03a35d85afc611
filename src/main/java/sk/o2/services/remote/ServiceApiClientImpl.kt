/*
 * Sends one subscriber's service changes and test queries to a remote HTTP API. The four public
 * change methods each pick a fixed or given action and pass it to setService. setService reads the
 * subscriber's stored asset-update timestamp, posts the form fields tagged with the mutation id,
 * and checks the reply through validatedBody. The two test methods go through testServiceAction,
 * which issues a GET with query parameters and decodes a ServiceActionTestResponse. One instance
 * exists per subscriber scope, using the user-scoped HTTP client.
 */
package sk.o2.services.remote

import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.ForScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

import io.ktor.client.HttpClient
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.Parameters
import io.ktor.util.reflect.typeInfo

import kotlin.time.ExperimentalTime
import kotlin.time.Instant

import sk.o2.mutation.MutationId
import sk.o2.net.addRequestId
import sk.o2.net.validatedBody
import sk.o2.services.ServiceAction
import sk.o2.services.ServiceOptionItemId
import sk.o2.services.ServiceOptionsId
import sk.o2.services.ServiceRemoteId
import sk.o2.services.ServicesAssetUpdateTimestampDao
import sk.o2.services.activateServiceAction
import sk.o2.services.instanceServiceAction
import sk.o2.services.optionServiceAction
import sk.o2.subscriber.SubscriberId
import sk.o2.base.di.SubscriberScope
import sk.o2.base.di.UserScope
import sk.o2.timestamp.TimestampParser

/**
 * subscriberId is fixed for the life of this instance, so each timestamp lookup in setService is
 * for that one subscriber.
 */
@ContributesBinding(SubscriberScope::class)
@SingleIn(SubscriberScope::class)
@Inject
class ServiceApiClientImpl(
    @ForScope(UserScope::class) private val ktorClient: HttpClient,
    private val subscriberId: SubscriberId,
    private val timestampDao: ServicesAssetUpdateTimestampDao,
) :
    ServiceApiClient {

    /**
     * Sends the caller's action as given, with no instance, option or serviceId fields.
     */
    override suspend fun setServiceAction(mutationId: MutationId, remoteId: ServiceRemoteId, action: ServiceAction) {
        setService(
            action = action,
            mutationId = mutationId,
            remoteId = remoteId,
        )
    }

    /**
     * When optionItemId is null, the optionItemId field is left out of the form and only optionsId
     * is sent.
     */
    override suspend fun setServiceOptions(
        mutationId: MutationId,
        remoteId: ServiceRemoteId,
        instanceId: Long,
        optionsId: ServiceOptionsId,
        optionItemId: ServiceOptionItemId?
    ) {
        setService(
            action = optionServiceAction,
            mutationId = mutationId,
            remoteId = remoteId,
            instanceId = instanceId,
            optionsId = optionsId,
            optionItemId = optionItemId,
        )
    }

    /**
     * Sends only action, productId, instanceId and the stored timestamp when one exists.
     */
    override suspend fun setServiceInstance(mutationId: MutationId, remoteId: ServiceRemoteId, instanceId: Long) {
        setService(
            action = instanceServiceAction,
            mutationId = mutationId,
            remoteId = remoteId,
            instanceId = instanceId,
        )
    }

    /**
     * Each id in list becomes its own serviceId field, so [5, 9] sends serviceId=5 and
     * serviceId=9, and an empty list sends none.
     */
    override suspend fun setMultipleServices(
        mutationId: MutationId,
        remoteId: ServiceRemoteId,
        list: List<Long>,
    ) {
        setService(
            action = activateServiceAction,
            mutationId = mutationId,
            remoteId = remoteId,
            list = list
        )
    }

    /**
     * A null instanceId sends the test with no instance parameter.
     */
    override suspend fun testService(remoteId: ServiceRemoteId, instanceId: Long?): ServiceActionTestResponse {
        return testServiceAction(
            action = instanceServiceAction,
            remoteId = remoteId,
            instanceId = instanceId
        )
    }

    /**
     * Tests the activate action for the product alone, without an instance.
     */
    override suspend fun testServiceOnly(remoteId: ServiceRemoteId): ServiceActionTestResponse {
        return testServiceAction(
            action = activateServiceAction,
            remoteId = remoteId,
            instanceId = null
        )
    }

    private suspend fun directActivateService() {
        ktorClient.post("api/service/direct/1.0.0") {
            setBody(
                FormDataContent(
                    Parameters.build {
                        this["action"] = activateServiceAction.value
                        // remaining form parameters are not implemented yet
                        TODO()
                    }
                )
            )
        }.validatedBody<Unit>(typeInfo<Unit>())
    }

    @OptIn(ExperimentalTime::class)
    private suspend fun getServiceRetentionOffer(): ServiceRetentionResponse {
        TimestampParser.format(Instant.fromEpochMilliseconds(0L))
        return ktorClient.get("api/service/2.0.0/deactivationPromo") {
            // request parameters are not implemented yet
            TODO()
        }.validatedBody(typeInfo<ServiceRetentionResponse>())
    }

    /**
     * Each optional argument adds its form field only when it is non-null, so callers pass just
     * the fields their action needs.
     */
    private suspend fun setService(
        action: ServiceAction,
        mutationId: MutationId,
        remoteId: ServiceRemoteId,
        list: List<Long>? = null,
        instanceId: Long? = null,
        optionsId: ServiceOptionsId? = null,
        optionItemId: ServiceOptionItemId? = null,
        version: String? = null,
    ) {
        // Read before the request is built, so the post carries the value stored at call time; a
        // null result drops the timestamp field.
        val timestamp = timestampDao.getTimestamp(subscriberId)

        ktorClient.post("api/service/2.0.0") {
            // Ties the HTTP request to the mutation id, so the server sees the same id the
            // caller's mutation uses.
            addRequestId(mutationId)
            setBody(
                FormDataContent(
                    Parameters.build {
                        append("action", action.value)
                        append("productId", remoteId.value)
                        instanceId?.let { append("instanceId", it.toString()) }
                        optionsId?.let { append("optionsId", it.value) }
                        optionItemId?.let { append("optionItemId", it.value) }
                        timestamp?.let { append("timestamp", it) }
                        version?.let { append("version", it) }
                        // Repeats the serviceId key once per list entry rather than joining the
                        // ids into one value.
                        list?.forEach { append("serviceId", it.toString()) }
                    }
                )
            )
        }.validatedBody<Unit>(typeInfo<Unit>())
    }

    /**
     * Read-only check of an action, with no mutation id and no timestamp, unlike setService.
     */
    private suspend fun testServiceAction(
        action: ServiceAction,
        remoteId: ServiceRemoteId,
        instanceId: Long?
    ): ServiceActionTestResponse {
        return ktorClient.get("api/service/2.0.0/test") {
            parameter("action", action.value)
            parameter("productId", remoteId.value)
            // Ktor's parameter skips null values, so a null instanceId adds no query parameter.
            parameter("instanceId", instanceId)
        }.validatedBody(typeInfo<ServiceActionTestResponse>())
    }
}
