/*
 * Implements dagger.internal.Factory for ConsentManagementPartnersOffersViewModel. Its get() is
 * the only provider method, and its companion object declares no members.
 */
package sk.o2.radost.settings.consent.partners.di

import dagger.internal.Factory

import sk.o2.radost.settings.consent.partners.ConsentManagementPartnersOffersViewModel

class ConsentManagementPartnersOffersControllerComponent_Module_ViewModelFactory : Factory<ConsentManagementPartnersOffersViewModel> {

    override fun get(): ConsentManagementPartnersOffersViewModel = throw NullPointerException()

    companion object
}
