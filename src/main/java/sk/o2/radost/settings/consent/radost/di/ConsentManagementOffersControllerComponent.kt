/*
 * Dagger subcomponent for the offers consent screen in the radost package. Anvil merges
 * ParentComponent into the SubscriberScope component to expose the Factory. Factory.create takes a
 * ConsentManagementOffersController and returns a component that provides the
 * ConsentManagementOffersViewModel. The nested Module is empty.
 */
package sk.o2.radost.settings.consent.radost.di

import com.squareup.anvil.annotations.ContributesTo

import dagger.Subcomponent

import sk.o2.base.di.SubscriberScope
import sk.o2.radost.settings.consent.radost.ConsentManagementOffersController
import sk.o2.radost.settings.consent.radost.ConsentManagementOffersViewModel

@Subcomponent
interface ConsentManagementOffersControllerComponent {

    val viewModel: ConsentManagementOffersViewModel

    @ContributesTo(SubscriberScope::class)
    interface ParentComponent {
        val consentManagementOffersControllerComponentFactory: Factory
    }

    @dagger.Module
    class Module

    @Subcomponent.Factory
    fun interface Factory {
        fun create(controller: ConsentManagementOffersController): ConsentManagementOffersControllerComponent
    }
}
