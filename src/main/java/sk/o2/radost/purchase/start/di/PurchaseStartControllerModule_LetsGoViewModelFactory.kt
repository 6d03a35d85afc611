/*
 * Dagger Factory for PurchaseLetsGoViewModel whose get always throws NullPointerException. Its
 * companion object is empty.
 */
package sk.o2.radost.purchase.start.di

import dagger.internal.Factory
import sk.o2.radost.purchase.start.PurchaseLetsGoViewModel

class PurchaseStartControllerModule_LetsGoViewModelFactory : Factory<PurchaseLetsGoViewModel> {

    override fun get(): PurchaseLetsGoViewModel {
        throw NullPointerException()
    }

    companion object
}
