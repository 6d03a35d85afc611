/*
 * Declares a Dagger subcomponent that gives both PortInPromptViewModel and PortInViewModel from
 * one graph. ParentComponent, which Anvil merges into SubscriberScope, exposes the Factory that
 * creates it.
 */
package sk.o2.radost.settings.portin.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.BindsInstance
import dagger.Subcomponent
import sk.o2.base.di.SubscriberScope
import sk.o2.conductor.BaseController
import sk.o2.radost.settings.portin.PortInPromptViewModel
import sk.o2.radost.settings.portin.PortInViewModel

@Subcomponent
interface PortInControllerComponent {
    val portInPromptViewModel: PortInPromptViewModel
    val portInViewModel: PortInViewModel

    @ContributesTo(SubscriberScope::class)
    interface ParentComponent {
        val portInControllerComponentFactory: Factory
    }

    @Subcomponent.Factory
    interface Factory {
        /**
         * The controller is bound as BaseController, so only injection sites that request
         * BaseController receive it.
         */
        fun create(@BindsInstance controller: BaseController): PortInControllerComponent
    }
}
