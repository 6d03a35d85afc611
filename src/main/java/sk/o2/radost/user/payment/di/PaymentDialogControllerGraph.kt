/*
 * Exposes PaymentDialogViewModelFactory from the SubscriberScope-contributed Metro graph so it can
 * be obtained there.
 */
package sk.o2.radost.user.payment.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
public interface PaymentDialogControllerGraph {
  public val paymentDialogViewModelFactory: PaymentDialogViewModelFactory
}
