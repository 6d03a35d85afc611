/*
 * Contributes to the SubscriberScope Metro graph an accessor for PaymentsViewModelFactory.
 */
package sk.o2.radost.user.payment.transactions.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
public interface PaymentsControllerGraph {
    val paymentsViewModelFactory: PaymentsViewModelFactory
}
