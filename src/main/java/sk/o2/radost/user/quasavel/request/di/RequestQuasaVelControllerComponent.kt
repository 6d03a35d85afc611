package sk.o2.radost.user.quasavel.request.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.BindsInstance
import dagger.Subcomponent
import sk.o2.base.di.SubscriberScope
import sk.o2.quasavel.ui.request.RequestQuasaVelViewModel
import sk.o2.radost.user.quasavel.request.RequestQuasaVelController

/**
 * Subcomponent created once per RequestQuasaVelController; the controller is bound as an
 * instance, so it is injectable inside this graph.
 */
@Subcomponent
interface RequestQuasaVelControllerComponent {
    val viewModel: RequestQuasaVelViewModel

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance controller: RequestQuasaVelController): RequestQuasaVelControllerComponent
    }

    @dagger.Module
    class Module

    /**
     * Contributed to SubscriberScope, so the parent subscriber component exposes this
     * subcomponent's factory.
     */
    @ContributesTo(SubscriberScope::class)
    interface ParentComponent {
        val quasaVelRequestControllerComponentFactory: Factory
    }
}
