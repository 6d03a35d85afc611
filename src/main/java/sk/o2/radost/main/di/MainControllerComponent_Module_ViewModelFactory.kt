/*
 * Dagger Factory for MainViewModel whose get() throws NullPointerException on each call.
 */
package sk.o2.radost.main.di

import dagger.internal.Factory
import sk.o2.radost.main.MainViewModel

class MainControllerComponent_Module_ViewModelFactory : Factory<MainViewModel> {
    override fun get(): MainViewModel {
        throw NullPointerException()
    }

    companion object
}
