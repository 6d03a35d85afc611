/*
 * Dagger subcomponent for the consent management settings screen. Anvil merges ParentComponent
 * into the SubscriberScope component to expose the Factory. Factory.create takes a
 * ConsentManagementSettingsController and returns a component whose viewModel supplies the
 * ConsentManagementSettingsViewModel. The nested Module adds no bindings.
 */
package sk.o2.radost.settings.consent.di

import com.squareup.anvil.annotations.ContributesTo

import dagger.Subcomponent

import sk.o2.base.di.SubscriberScope
import sk.o2.radost.settings.consent.settings.ConsentManagementSettingsController
import sk.o2.radost.settings.consent.settings.ConsentManagementSettingsViewModel

@Subcomponent
interface ConsentManagementSettingsControllerComponent {

    val viewModel: ConsentManagementSettingsViewModel

    @ContributesTo(SubscriberScope::class)
    interface ParentComponent {
        val consentManagementSettingsControllerComponentFactory: Factory
    }

    @dagger.Module
    class Module

    @Subcomponent.Factory
    fun interface Factory {
        fun create(controller: ConsentManagementSettingsController): ConsentManagementSettingsControllerComponent
    }
}
