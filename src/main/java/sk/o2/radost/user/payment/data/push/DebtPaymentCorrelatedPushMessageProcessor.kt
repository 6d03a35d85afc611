/*
 * Handles a correlated refresh push by matching the message's mutation id against a debt payment
 * in SENT state. On a match it logs which subscriber owns the debt and refreshes that subscriber.
 * The Boolean result tells whether this processor claimed the message.
 */
package sk.o2.radost.user.payment.data.push

import sk.o2.complex.SubscriberRefreshPushHelperImpl
import sk.o2.push.logger.PushMessageLoggerImpl
import sk.o2.push.router.processor.CorrelatedSubscriberRefreshMessage
import sk.o2.push.router.processor.PushMessageProcessor
import sk.o2.radost.user.payment.data.DebtDao

internal class DebtPaymentCorrelatedPushMessageProcessor(
    private val debtDao: DebtDao,
    private val subscriberRefreshHelper: SubscriberRefreshPushHelperImpl,
    private val logger: PushMessageLoggerImpl,
) : PushMessageProcessor<CorrelatedSubscriberRefreshMessage> {

    override suspend fun process(message: CorrelatedSubscriberRefreshMessage): Boolean {
        val mutationId = message.mutationId

        // Only rows whose payment state is SENT can match. With no match, the method returns false
        // before any logging or refresh. A null mutationId is matched with IS, so it finds a SENT
        // row whose mutation id column is NULL.
        val subscriberId =
            debtDao.debtQueries
                .debtByMutationId(mutationId)
                .executeAsOneOrNull()
                ?: return false

        logger.logInfo(
            message.messageId,
            message.toString() + " correlated with debt payment of subscriber '$subscriberId'",
        )

        // Refreshes the subscriber owning the debt.
        subscriberRefreshHelper.refresh(subscriberId, message.messageId, message.forceRefresh)
        return true
    }
}
