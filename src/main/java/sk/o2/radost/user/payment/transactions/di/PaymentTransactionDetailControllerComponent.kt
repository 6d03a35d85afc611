/*
 * Anvil merges this into the SubscriberScope component, which then exposes a
 * PaymentTransactionDetailViewModelFactory from that graph.
 */
package sk.o2.radost.user.payment.transactions.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface PaymentTransactionDetailControllerComponent {
    val paymentTransactionDetailViewModelFactory: PaymentTransactionDetailViewModelFactory
}
