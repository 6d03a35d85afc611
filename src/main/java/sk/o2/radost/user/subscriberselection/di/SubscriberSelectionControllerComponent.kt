/*
 * Declares the Dagger subcomponent that supplies a SubscriberSelectionViewModel for a
 * SubscriberSelectionController. A SubscriberScope component gets the Factory through the
 * Anvil-contributed ParentComponent. Calling create() binds the given controller instance into the
 * subcomponent, and the view model can then be read from the viewModel property.
 */
package sk.o2.radost.user.subscriberselection.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.BindsInstance
import dagger.Subcomponent
import sk.o2.base.di.SubscriberScope
import sk.o2.radost.user.subscriberselection.SubscriberSelectionController
import sk.o2.radost.user.subscriberselection.SubscriberSelectionViewModel

@Subcomponent
interface SubscriberSelectionControllerComponent {
    val viewModel: SubscriberSelectionViewModel

    @ContributesTo(SubscriberScope::class)
    interface ParentComponent {
        val subscriberSelectionControllerComponentFactory: Factory
    }

    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance view: SubscriberSelectionController
        ): SubscriberSelectionControllerComponent
    }

    @dagger.Module
    class Module
}
