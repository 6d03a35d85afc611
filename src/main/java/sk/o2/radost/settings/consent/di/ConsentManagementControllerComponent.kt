/*
 * Dagger subcomponent for the consent management screen, built for each
 * ConsentManagementController through Factory.create and exposing a ConsentManagementViewModel.
 * Its ParentComponent is contributed to the AppScope component, and the nested Module holds no
 * bindings.
 */
package sk.o2.radost.settings.consent.di

import sk.o2.base.di.SubscriberScope

import com.squareup.anvil.annotations.ContributesTo

import dagger.Subcomponent

import sk.o2.base.di.AppScope
import sk.o2.consent.ui.ConsentManagementViewModel
import sk.o2.radost.settings.consent.management.ConsentManagementController

@Subcomponent
interface ConsentManagementControllerComponent {

    val viewModel: ConsentManagementViewModel

    @ContributesTo(AppScope::class)
    interface ParentComponent {

        val consentManagementControllerComponentFactory: Factory
    }

    @dagger.Module
    class Module

    @Subcomponent.Factory
    fun interface Factory {
        fun create(controller: ConsentManagementController): ConsentManagementControllerComponent
    }
}
