/*
 * Implements dagger.internal.Factory for ConsentManagementOffersViewModel, exposing a single get()
 * method as the provider entry point and an empty companion object.
 */
package sk.o2.radost.settings.consent.radost.di

import dagger.internal.Factory

import sk.o2.radost.settings.consent.radost.ConsentManagementOffersViewModel

class ConsentManagementOffersControllerComponent_Module_ViewModelFactory : Factory<ConsentManagementOffersViewModel> {

    override fun get(): ConsentManagementOffersViewModel = throw NullPointerException()

    companion object
}
