/*
 * Implements Dagger's Factory interface for PurchaseValidationsViewModel, with an empty companion
 * object and no constructor dependencies.
 */
package sk.o2.radost.purchase.validations.ui.di

import dagger.internal.Factory
import sk.o2.radost.purchase.validations.ui.PurchaseValidationsViewModel

class PurchaseValidationsControllerModule_ViewModelFactory : Factory<PurchaseValidationsViewModel> {
    override fun get(): PurchaseValidationsViewModel = throw NullPointerException()

    companion object
}
