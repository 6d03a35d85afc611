/*
 * Dagger Factory for PurchaseAlternativeLetsGoViewModel whose get never returns an instance: every
 * call throws NullPointerException. The companion object is empty.
 */
package sk.o2.radost.purchase.start.alternative.di

import dagger.internal.Factory
import sk.o2.radost.purchase.start.alternative.PurchaseAlternativeLetsGoViewModel

class PurchaseAlternativeLetsGoModule_PurchaseAlternativeLetsGoViewModelFactory :
    Factory<PurchaseAlternativeLetsGoViewModel> {

    override fun get(): PurchaseAlternativeLetsGoViewModel {
        throw NullPointerException()
    }

    companion object
}
