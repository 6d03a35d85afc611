/*
 * Anvil merges this into the SubscriberScope component, so callers can get the payment dialog
 * subcomponent factory from it.
 */
package sk.o2.radost.user.payment.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface PaymentDialogControllerParentComponent {
    val paymentDialogControllerComponentFactory: PaymentDialogControllerComponent.Factory
}
