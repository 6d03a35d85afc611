/*
 * Dagger Factory for PaymentsViewModelFactory, whose get() the graph calls; its companion object
 * is empty.
 */
package sk.o2.radost.user.payment.transactions.di

import dagger.internal.Factory

class PaymentsViewModelFactory_Factory :
        Factory<PaymentsViewModelFactory> {
  override fun get(): PaymentsViewModelFactory {
    throw NullPointerException()
  }

  companion object {

  }
}
