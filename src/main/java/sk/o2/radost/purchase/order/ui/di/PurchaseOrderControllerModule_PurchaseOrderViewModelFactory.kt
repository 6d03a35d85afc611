/*
 * Dagger Factory typed to PurchaseOrderViewModel, with get as its single provider method and an
 * empty companion object.
 */
package sk.o2.radost.purchase.order.ui.di

import dagger.internal.Factory
import sk.o2.radost.purchase.order.ui.PurchaseOrderViewModel

class PurchaseOrderControllerModule_PurchaseOrderViewModelFactory : Factory<PurchaseOrderViewModel> {
  override fun `get`(): PurchaseOrderViewModel {
    throw NullPointerException()
  }

  companion object
}
