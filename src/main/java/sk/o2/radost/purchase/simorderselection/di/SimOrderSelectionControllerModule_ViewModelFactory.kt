/*
 * Dagger Factory type for SimOrderSelectionViewModel, with an empty companion object and no
 * dependencies.
 */
package sk.o2.radost.purchase.simorderselection.di

import androidx.compose.runtime.internal.StabilityInferred
import dagger.internal.Factory
import sk.o2.radost.purchase.simorderselection.SimOrderSelectionViewModel

@StabilityInferred(parameters = 0)
class SimOrderSelectionControllerModule_ViewModelFactory : Factory<SimOrderSelectionViewModel> {
    /**
     * Each call throws NullPointerException, so no view model instance is ever produced.
     */
    override fun get(): SimOrderSelectionViewModel {
        throw NullPointerException()
    }

    companion object
}
