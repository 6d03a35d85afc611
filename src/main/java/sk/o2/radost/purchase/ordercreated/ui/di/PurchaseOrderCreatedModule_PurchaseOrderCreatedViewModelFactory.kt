/*
 * Dagger Factory typed to PurchaseOrderCreatedViewModel, whose get is the sole provider method,
 * plus an empty companion.
 */
package sk.o2.radost.purchase.ordercreated.ui.di

import dagger.internal.Factory
import sk.o2.radost.purchase.ordercreated.ui.PurchaseOrderCreatedViewModel

class PurchaseOrderCreatedModule_PurchaseOrderCreatedViewModelFactory : Factory<PurchaseOrderCreatedViewModel> {
  override fun `get`(): PurchaseOrderCreatedViewModel {
    throw NullPointerException()
  }

  companion object
}
