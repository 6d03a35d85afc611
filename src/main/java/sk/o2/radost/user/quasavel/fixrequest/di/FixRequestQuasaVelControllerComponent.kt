/*
 * Defines a Dagger subcomponent that exposes a FixRequestQuasaVelViewModel for one
 * FixRequestQuasaVelController. Callers first obtain Factory from a SubscriberScope component,
 * then call create with the controller.
 */
package sk.o2.radost.user.quasavel.fixrequest.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Subcomponent
import sk.o2.base.di.SubscriberScope
import sk.o2.quasavel.ui.fixrequest.FixRequestQuasaVelViewModel
import sk.o2.radost.user.quasavel.fixrequest.FixRequestQuasaVelController

@Subcomponent
interface FixRequestQuasaVelControllerComponent {
    val viewModel: FixRequestQuasaVelViewModel

    @Subcomponent.Factory
    interface Factory {
        fun create(controller: FixRequestQuasaVelController): FixRequestQuasaVelControllerComponent
    }

    /**
     * Anvil adds this interface to SubscriberScope components, and that is the route by which
     * callers reach Factory before any subcomponent exists.
     */
    @ContributesTo(SubscriberScope::class)
    interface ParentComponent {
        val quasaVelFixRequestControllerComponentFactory: Factory
    }

    @dagger.Module
    class Module
}
