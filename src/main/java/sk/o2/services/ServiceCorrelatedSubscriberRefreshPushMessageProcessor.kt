/*
 * Handles a correlated subscriber-refresh push by finding the stored service that carries the
 * message's mutation id. It logs the match and asks the refresh helper to reload that service's
 * subscriber. Nothing is refreshed when no service matches.
 */
package sk.o2.services

import sk.o2.complex.SubscriberRefreshPushHelperImpl
import sk.o2.push.logger.PushMessageLoggerImpl
import sk.o2.push.router.processor.CorrelatedSubscriberRefreshMessage
import sk.o2.push.router.processor.PushMessageProcessor
import sk.o2.services.db.ServiceQueries

internal class ServiceCorrelatedSubscriberRefreshPushMessageProcessor(
        private val serviceQueries: ServiceQueries,
        private val subscriberRefreshPushHelper: SubscriberRefreshPushHelperImpl,
        private val pushMessageLogger: PushMessageLoggerImpl,
) : PushMessageProcessor<CorrelatedSubscriberRefreshMessage> {
    /**
     * Returns false without logging or refreshing when no service row has this mutation id;
     * executeAsOneOrNull also throws if more than one row matches.
     */
    override suspend fun process(message: CorrelatedSubscriberRefreshMessage): Boolean {
        // Query DB to find the affected subscriber
        val serviceAndSubscriberId = serviceQueries
                .serviceByMutationId(message.mutationId)
                .executeAsOneOrNull() ?: return false

        pushMessageLogger.logInfo(
                messageId = message.messageId,
                message = "$message correlated with service '${serviceAndSubscriberId.remoteId}' of subscriber '${serviceAndSubscriberId.subscriberId}'"
        )
        // Forwards the message id and the message's forceRefresh flag unchanged.
        subscriberRefreshPushHelper.refresh(serviceAndSubscriberId.subscriberId, message.messageId, message.forceRefresh)

        // True is returned only after the refresh call returns without throwing.
        return true
    }
}
