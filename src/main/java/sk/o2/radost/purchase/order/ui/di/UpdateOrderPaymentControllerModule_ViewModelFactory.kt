/*
 * Dagger Factory typed to UpdateOrderPaymentViewModel, with get as its one provider method and an
 * empty companion object.
 */
package sk.o2.radost.purchase.order.ui.di

import dagger.internal.Factory
import sk.o2.radost.purchase.order.ui.UpdateOrderPaymentViewModel

class UpdateOrderPaymentControllerModule_ViewModelFactory : Factory<UpdateOrderPaymentViewModel> {
  override fun `get`(): UpdateOrderPaymentViewModel {
    throw NullPointerException()
  }

  companion object
}
