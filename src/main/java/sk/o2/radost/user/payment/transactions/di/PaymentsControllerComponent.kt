/*
 * Internal Anvil contribution to the SubscriberScope component that exposes a
 * PaymentsViewModelFactory from that graph.
 */
package sk.o2.radost.user.payment.transactions.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
internal interface PaymentsControllerComponent {
    val paymentsViewModelFactory: PaymentsViewModelFactory
}
