/*
 * Defines a Dagger subcomponent that yields a SelectSubscriberLoaderViewModel. Callers reach it
 * through the customer-scoped parent's factory, which must be given the controller and a
 * SubscriberId.
 */
package sk.o2.radost.user.selectsubscriber.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.BindsInstance
import dagger.Subcomponent
import sk.o2.base.di.CustomerScope
import sk.o2.radost.user.selectsubscriber.SelectSubscriberLoaderController
import sk.o2.radost.user.selectsubscriber.SelectSubscriberLoaderViewModel
import sk.o2.subscriber.SubscriberId

@Subcomponent
interface SelectSubscriberLoaderControllerComponent {

    @Subcomponent.Factory
    interface Factory {
        /**
         * Each call builds a new subcomponent in which both arguments are injectable as bound
         * instances.
         */
        fun create(
            @BindsInstance
            selectSubscriberLoaderController: SelectSubscriberLoaderController,
            @BindsInstance
            subscriberId: SubscriberId
        ): SelectSubscriberLoaderControllerComponent
    }

    /**
     * Anvil merges this into the CustomerScope component, so the factory can only be obtained
     * there.
     */
    @ContributesTo(CustomerScope::class)
    interface ParentComponent {
        val selectSubscriberLoaderControllerComponentFactory: Factory
    }

    /**
     * This module has no members, so it adds no bindings of its own.
     */
    @dagger.Module
    class Module

    val viewModel: SelectSubscriberLoaderViewModel
}
