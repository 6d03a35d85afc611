/*
 * A Dagger Factory type for BusinessMessagesSettingsViewModel; any call of get throws
 * NullPointerException instead of returning a view model.
 */
package sk.o2.radost.user.businessmessages.settings.di

import dagger.internal.Factory
import sk.o2.businessmessages.ui.settings.BusinessMessagesSettingsViewModel

class BusinessMessagesSettingsControllerComponent_Module_ViewModelFactory : Factory<BusinessMessagesSettingsViewModel> {
    override fun get(): BusinessMessagesSettingsViewModel {
        throw NullPointerException()
    }

    companion object
}
