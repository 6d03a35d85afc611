/*
 * Contributes to the SubscriberScope Metro graph an accessor for the detail view-model factory.
 */
package sk.o2.radost.user.payment.transactions.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
public interface PaymentTransactionDetailControllerGraph {
    val paymentTransactionDetailViewModelFactory: PaymentTransactionDetailViewModelFactory
}
