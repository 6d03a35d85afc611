/*
 * Dagger factory whose get() throws NullPointerException on every call rather than returning a
 * PurchaseDoneViewModel.
 */
package sk.o2.radost.purchase.done.di

import dagger.internal.Factory
import sk.o2.radost.purchase.done.PurchaseDoneViewModel

class PurchaseDoneControllerComponent_Module_ViewModelFactory() : Factory<PurchaseDoneViewModel> {

    public override fun `get`(): PurchaseDoneViewModel = throw NullPointerException()

    public companion object
}
