/*
 * Handles correlated refresh push messages by looking up the subscriber through the message's
 * mutation id. A match is logged and passed to the refresh helper, and the return value reports
 * whether any subscriber matched.
 */
package sk.o2.radost.user.subscriber.push

import sk.o2.complex.SubscriberRefreshPushHelperImpl
import sk.o2.push.logger.PushMessageLoggerImpl
import sk.o2.push.router.processor.CorrelatedSubscriberRefreshMessage
import sk.o2.push.router.processor.PushMessageProcessor
import sk.o2.radost.user.subscriber.db.SubscriberQueries

public class SubscriberRefreshCorrelatedPushMessageProcessor(
    private val subscriberQueries: SubscriberQueries,
    private val refreshHelper: SubscriberRefreshPushHelperImpl,
    private val logger: PushMessageLoggerImpl,
) : PushMessageProcessor<CorrelatedSubscriberRefreshMessage> {
    public override suspend fun process(message: CorrelatedSubscriberRefreshMessage): Boolean {
        // This query compares the mutation id against three column pairs, so tariff change,
        // termination and port-in mutations can all produce the match.
        val subscriberId = subscriberQueries.subscriberByMutationId(message.mutationId)
            .executeAsOneOrNull()
            ?.also {
                logger.logInfo(
                    message.messageId,
                    "$message correlated with tariff change or termination or port in of subscriber '$it'"
                )
                // The message id is passed as the parent log id to tie the refresh's logs to this
                // message, and forceRefresh is passed through unchanged.
                refreshHelper.refresh(
                    subscriberId = it,
                    parentLogId = message.messageId,
                    force = message.forceRefresh
                )
            }

        // False when no subscriber matched, in which case no refresh is started.
        return subscriberId != null
    }
}
