/*
 * Dagger subcomponent that hands out a PaymentDialogViewModel; its factory binds the controller
 * and an embedded flag as instances, so both can be injected inside this graph.
 */
package sk.o2.radost.user.payment.di

import dagger.BindsInstance
import dagger.Subcomponent
import sk.o2.radost.user.payment.PaymentDialogController
import sk.o2.radost.user.payment.PaymentDialogViewModel

@Subcomponent
interface PaymentDialogControllerComponent {
    val paymentDialogViewModel: PaymentDialogViewModel

    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance instance: PaymentDialogController,
            @BindsInstance isEmbedded: Boolean
        ): PaymentDialogControllerComponent
    }
}
