/*
 * Dagger factory typed for SubscriberSelectionViewModel whose get() never returns a view model,
 * because every call throws NullPointerException.
 */
package sk.o2.radost.user.subscriberselection.di

import dagger.internal.Factory
import sk.o2.radost.user.subscriberselection.SubscriberSelectionViewModel

class SubscriberSelectionControllerComponent_Module_ViewModelFactory : Factory<SubscriberSelectionViewModel> {
    override fun get(): SubscriberSelectionViewModel = throw NullPointerException()

    companion object
}
