/*
 * Handles correlated subscriber-refresh push messages that match a promo-code discount mutation.
 * It looks up the subscriber by the message's mutation id through the discount DAO. On a match it
 * logs the correlation under the message id and asks the refresh helper to refresh that
 * subscriber. The Boolean result tells the caller whether this processor took the message.
 */
package sk.o2.promocodes

import sk.o2.complex.SubscriberRefreshPushHelperImpl
import sk.o2.push.logger.PushMessageLoggerImpl
import sk.o2.push.router.processor.CorrelatedSubscriberRefreshMessage
import sk.o2.push.router.processor.PushMessageProcessor
import sk.o2.radost.user.discount.DiscountDao
import sk.o2.subscriber.SubscriberId

public class PromoCodeCorrelatedRefreshPushMessageProcessor(
   private val discountDao: DiscountDao,
   private val subscriberRefreshHelper: SubscriberRefreshPushHelperImpl,
   private val pushLogger: PushMessageLoggerImpl
) : PushMessageProcessor<CorrelatedSubscriberRefreshMessage> {
   public override suspend fun process(message: CorrelatedSubscriberRefreshMessage): Boolean {
      // An unknown mutation id returns false at once, with nothing logged or refreshed.
      val matchingSubscriberId: SubscriberId =
         discountDao.findSubscriberIdByMutationId(message.mutationId) ?: return false
      pushLogger.logInfo(message.messageId, "$message correlated with promo code of subscriber '$matchingSubscriberId'")
      // Passes the message id and forceRefresh through unchanged, so the helper decides whether to
      // refresh.
      subscriberRefreshHelper.refresh(matchingSubscriberId, message.messageId, message.forceRefresh)
      return true
   }
}
