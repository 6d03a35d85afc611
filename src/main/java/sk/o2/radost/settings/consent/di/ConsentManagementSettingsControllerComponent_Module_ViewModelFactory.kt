/*
 * Implements dagger.internal.Factory for ConsentManagementSettingsViewModel, so code typed against
 * a Dagger provider of that view model can accept it.
 */
package sk.o2.radost.settings.consent.di

import dagger.internal.Factory

import sk.o2.radost.settings.consent.settings.ConsentManagementSettingsViewModel

class ConsentManagementSettingsControllerComponent_Module_ViewModelFactory : Factory<ConsentManagementSettingsViewModel> {

    override fun get(): ConsentManagementSettingsViewModel = throw NullPointerException()

    companion object
}
