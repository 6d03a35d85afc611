/*
 * Defines a Dagger subcomponent that exposes a QuasaVelViewModel for a QuasaVelController. Callers
 * obtain Factory from a SubscriberScope component through ParentComponent, then pass the
 * controller to create.
 */
package sk.o2.radost.user.quasavel.list.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Subcomponent
import sk.o2.base.di.SubscriberScope
import sk.o2.quasavel.ui.list.QuasaVelViewModel
import sk.o2.radost.user.quasavel.list.QuasaVelController

/**
 * Each Factory.create call with a QuasaVelController yields a separate subcomponent.
 */
@Subcomponent
interface QuasaVelControllerComponent {
    val viewModel: QuasaVelViewModel

    @Subcomponent.Factory
    interface Factory {
        fun create(controller: QuasaVelController): QuasaVelControllerComponent
    }

    /**
     * Anvil merges this interface into SubscriberScope components, so the subcomponent Factory is
     * reachable there without being declared on the parent by hand.
     */
    @ContributesTo(SubscriberScope::class)
    interface ParentComponent {
        val quasaVelControllerComponentFactory: Factory
    }

    @dagger.Module
    class Module
}
