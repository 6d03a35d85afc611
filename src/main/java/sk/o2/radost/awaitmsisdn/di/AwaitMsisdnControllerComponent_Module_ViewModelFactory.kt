/*
 * Implements Dagger's Factory contract for AwaitMsisdnViewModel, with get() as its single entry
 * point and an empty companion object.
 */
package sk.o2.radost.awaitmsisdn.di

import dagger.internal.Factory
import sk.o2.radost.awaitmsisdn.AwaitMsisdnViewModel

class AwaitMsisdnControllerComponent_Module_ViewModelFactory : Factory<AwaitMsisdnViewModel> {
  override fun get(): AwaitMsisdnViewModel {
    throw NullPointerException()
  }

  companion object
}
