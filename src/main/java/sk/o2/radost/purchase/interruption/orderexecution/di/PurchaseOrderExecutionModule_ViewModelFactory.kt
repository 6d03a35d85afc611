/*
 * Implements Dagger's internal Factory interface for PurchaseOrderExecutionViewModel by overriding
 * get(); the companion object declares no members.
 */
package sk.o2.radost.purchase.interruption.orderexecution.di

import dagger.internal.Factory

import sk.o2.radost.purchase.interruption.orderexecution.PurchaseOrderExecutionViewModel

public class PurchaseOrderExecutionModule_ViewModelFactory : Factory<PurchaseOrderExecutionViewModel> {
  override fun get(): PurchaseOrderExecutionViewModel = throw NullPointerException()

  public companion object
}
