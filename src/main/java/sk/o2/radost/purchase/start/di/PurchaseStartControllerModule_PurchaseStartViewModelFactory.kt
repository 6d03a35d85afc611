/*
 * Dagger Factory for PurchaseStartViewModel whose get always throws NullPointerException. Its
 * companion object is empty.
 */
package sk.o2.radost.purchase.start.di

import dagger.internal.Factory
import sk.o2.radost.purchase.start.PurchaseStartViewModel

class PurchaseStartControllerModule_PurchaseStartViewModelFactory : Factory<PurchaseStartViewModel> {

    override fun get(): PurchaseStartViewModel {
        throw NullPointerException()
    }

    companion object
}
