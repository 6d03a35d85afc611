/*
 * A Dagger Factory type for BusinessMessagesViewModel; any call of get throws NullPointerException
 * instead of returning a view model.
 */
package sk.o2.radost.user.businessmessages.list.di

import dagger.internal.Factory
import sk.o2.businessmessages.ui.list.BusinessMessagesViewModel

class BusinessMessagesControllerComponent_Module_ViewModelFactory : Factory<BusinessMessagesViewModel> {
    override fun get(): BusinessMessagesViewModel {
        throw NullPointerException()
    }

    companion object
}
