/*
 * Declares a Dagger subcomponent that hands out a ConsentSelfCareViewModel. Anvil adds
 * ParentComponent to the SubscriberScope component, so callers get the Factory there, call create,
 * then read viewModel.
 */
package sk.o2.radost.user.dashboard.consent.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.BindsInstance
import dagger.Subcomponent
import sk.o2.base.di.SubscriberScope
import sk.o2.consent.ui.ConsentSelfCareViewModel
import sk.o2.radost.user.dashboard.consent.ConsentSelfCareDialogController

@Subcomponent
interface ConsentSelfCareDialogControllerComponent {
    val viewModel: ConsentSelfCareViewModel

    @Subcomponent.Factory
    interface Factory {
        /**
         * The controller passed here is bound into this subcomponent's graph, so bindings inside
         * it can depend on that exact controller instance.
         */
        fun create(
            @BindsInstance controler: ConsentSelfCareDialogController
        ): ConsentSelfCareDialogControllerComponent
    }

    @dagger.Module
    class Module

    @ContributesTo(SubscriberScope::class)
    interface ParentComponent {
        val consentSelfCareDialogControllerComponentFactory: Factory
    }
}
