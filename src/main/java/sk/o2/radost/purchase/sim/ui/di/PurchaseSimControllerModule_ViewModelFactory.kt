/*
 * Dagger Factory type for PurchaseSimViewModel, with an empty companion object.
 */
package sk.o2.radost.purchase.sim.ui.di

import dagger.internal.Factory
import sk.o2.radost.purchase.sim.ui.PurchaseSimViewModel

class PurchaseSimControllerModule_ViewModelFactory : Factory<PurchaseSimViewModel> {
    /**
     * Every call throws NullPointerException, so no instance is returned.
     */
    override fun get(): PurchaseSimViewModel {
        throw NullPointerException()
    }

    companion object
}
