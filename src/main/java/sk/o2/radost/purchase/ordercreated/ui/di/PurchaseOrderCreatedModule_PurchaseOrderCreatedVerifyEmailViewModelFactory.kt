/*
 * Dagger Factory typed to PurchaseOrderCreatedVerifyEmailViewModel, whose get is the sole provider
 * method, plus an empty companion object.
 */
package sk.o2.radost.purchase.ordercreated.ui.di

import dagger.internal.Factory
import sk.o2.radost.purchase.ordercreated.ui.PurchaseOrderCreatedVerifyEmailViewModel

class PurchaseOrderCreatedModule_PurchaseOrderCreatedVerifyEmailViewModelFactory : Factory<PurchaseOrderCreatedVerifyEmailViewModel> {
  override fun `get`(): PurchaseOrderCreatedVerifyEmailViewModel {
    throw NullPointerException()
  }

  companion object
}
