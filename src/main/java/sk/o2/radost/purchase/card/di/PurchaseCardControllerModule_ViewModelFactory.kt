/*
 * Implements Dagger's internal Factory interface for PurchaseCardViewModel by overriding get();
 * the companion declares nothing.
 */
package sk.o2.radost.purchase.card.di

import dagger.internal.Factory

import sk.o2.radost.purchase.card.PurchaseCardViewModel

public class PurchaseCardControllerModule_ViewModelFactory : Factory<PurchaseCardViewModel> {
  override fun get(): PurchaseCardViewModel = throw NullPointerException()

  public companion object
}
