/*
 * Dagger factory for InAppReviewSubscriberProviderImpl, which is built from the subscriber
 * repository and the payment transactions repository.
 */
package sk.o2.radost.inappreview

import dagger.internal.Factory
import dagger.internal.Provider
import sk.o2.radost.user.payment.PaymentTransactionsRepository
import sk.o2.radost.user.subscriber.SubscriberRepository

public class InAppReviewSubscriberProviderImpl_Factory(
  private val subscriberRepositoryProvider: Provider<SubscriberRepository>,
  private val paymentTransactionsRepositoryProvider: Provider<PaymentTransactionsRepository>,
) : Factory<InAppReviewSubscriberProviderImpl> {
  /**
   * Each get asks both providers again, in constructor order (subscriber, then payment
   * transactions), so sharing of repositories depends on how those providers are scoped.
   */
  override fun `get`(): InAppReviewSubscriberProviderImpl =
      InAppReviewSubscriberProviderImpl(subscriberRepositoryProvider.`get`(),
      paymentTransactionsRepositoryProvider.`get`())
}
