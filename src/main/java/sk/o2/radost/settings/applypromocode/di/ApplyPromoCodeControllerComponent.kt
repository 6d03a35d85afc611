/*
 * Provides an ApplyPromoCodeViewModel through a Dagger subcomponent. The subscriber-scoped
 * component hands out the Factory via the Anvil-contributed ParentComponent. That Factory's create
 * takes an ApplyPromoCodeController, and viewModel is read from the resulting component.
 */
package sk.o2.radost.settings.applypromocode.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Subcomponent
import sk.o2.base.di.SubscriberScope
import sk.o2.radost.settings.applypromocode.ApplyPromoCodeController
import sk.o2.radost.settings.applypromocode.ApplyPromoCodeViewModel

@Subcomponent
interface ApplyPromoCodeControllerComponent {
    val viewModel: ApplyPromoCodeViewModel

    @Subcomponent.Factory
    interface Factory {
        fun create(controller: ApplyPromoCodeController): ApplyPromoCodeControllerComponent
    }

    @ContributesTo(SubscriberScope::class)
    interface ParentComponent {
        val applyPromoCodeControllerComponentFactory: Factory
    }
}
