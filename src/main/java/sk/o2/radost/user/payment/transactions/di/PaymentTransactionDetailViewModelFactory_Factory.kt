/*
 * Dagger Factory for PaymentTransactionDetailViewModelFactory, the object whose get() the graph
 * calls; its companion object declares nothing.
 */
package sk.o2.radost.user.payment.transactions.di

import dagger.internal.Factory

class PaymentTransactionDetailViewModelFactory_Factory :
        Factory<PaymentTransactionDetailViewModelFactory> {
  override fun get():
          PaymentTransactionDetailViewModelFactory {
    throw NullPointerException()
  }

  companion object {

  }
}
