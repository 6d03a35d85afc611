/*
 * Dagger Factory for PaymentDialogViewModel, the object whose get() the graph calls; its companion
 * object declares nothing.
 */
package sk.o2.radost.user.payment.di

import dagger.internal.Factory
import sk.o2.radost.user.payment.PaymentDialogViewModel

class PaymentDialogModule_PaymentDialogViewModelFactory :
        Factory<PaymentDialogViewModel> {
  override fun get(): PaymentDialogViewModel {
    throw NullPointerException()
  }

  companion object {

  }
}
