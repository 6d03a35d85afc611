/*
 * Dagger subcomponent for the partners' offers consent screen. Anvil merges the nested
 * ParentComponent into the SubscriberScope component, where it exposes the Factory. Calling create
 * with a ConsentManagementPartnersOffersController returns a component whose viewModel yields the
 * matching view model. The nested Module declares no bindings.
 */
package sk.o2.radost.settings.consent.partners.di

import com.squareup.anvil.annotations.ContributesTo

import dagger.Subcomponent

import sk.o2.base.di.SubscriberScope
import sk.o2.radost.settings.consent.partners.ConsentManagementPartnersOffersController
import sk.o2.radost.settings.consent.partners.ConsentManagementPartnersOffersViewModel

@Subcomponent
interface ConsentManagementPartnersOffersControllerComponent {

    val viewModel: ConsentManagementPartnersOffersViewModel

    @ContributesTo(SubscriberScope::class)
    interface ParentComponent {
        val consentManagementPartnersOffersControllerComponentFactory: Factory
    }

    @dagger.Module
    class Module

    @Subcomponent.Factory
    fun interface Factory {
        fun create(controller: ConsentManagementPartnersOffersController): ConsentManagementPartnersOffersControllerComponent
    }
}
