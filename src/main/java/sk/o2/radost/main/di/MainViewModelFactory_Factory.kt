/*
 * Dagger Factory for MainViewModelFactory, with no constructor dependencies and an empty companion
 * object.
 */
package sk.o2.radost.main.di

import dagger.internal.Factory

public class MainViewModelFactory_Factory : Factory<MainViewModelFactory> {
    override fun get(): MainViewModelFactory = throw NullPointerException()

    public companion object
}
