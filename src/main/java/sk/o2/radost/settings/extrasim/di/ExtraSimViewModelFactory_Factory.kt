/*
 * Dagger Factory type for ExtraSimViewModelFactory, with one get() method and an empty companion
 * object.
 */
package sk.o2.radost.settings.extrasim.di

import dagger.internal.Factory

class ExtraSimViewModelFactory_Factory : Factory<ExtraSimViewModelFactory> {

    override fun get(): ExtraSimViewModelFactory = throw NullPointerException()

    companion object
}
