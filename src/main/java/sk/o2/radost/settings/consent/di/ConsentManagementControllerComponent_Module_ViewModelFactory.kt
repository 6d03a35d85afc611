/*
 * Implements dagger.internal.Factory for ConsentManagementViewModel through a single get() and an
 * empty companion object.
 */
package sk.o2.radost.settings.consent.di

import dagger.internal.Factory

import sk.o2.consent.ui.ConsentManagementViewModel

class ConsentManagementControllerComponent_Module_ViewModelFactory : Factory<ConsentManagementViewModel> {

    override fun get(): ConsentManagementViewModel = throw NullPointerException()

    companion object
}
