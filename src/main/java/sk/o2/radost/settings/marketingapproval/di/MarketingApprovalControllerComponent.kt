/*
 * Declares a Dagger subcomponent that builds MarketingApprovalViewModel. Anvil adds
 * ParentComponent to the SubscriberScope graph, and ParentComponent exposes the Factory that
 * creates the subcomponent.
 */
package sk.o2.radost.settings.marketingapproval.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.BindsInstance
import dagger.Subcomponent
import sk.o2.base.di.SubscriberScope
import sk.o2.radost.settings.marketingapproval.MarketingApprovalController
import sk.o2.radost.settings.marketingapproval.MarketingApprovalViewModel

@Subcomponent(modules = [])
interface MarketingApprovalControllerComponent {

    val viewModel: MarketingApprovalViewModel

    @ContributesTo(scope = SubscriberScope::class)
    interface ParentComponent {
        val marketingApprovalControllerComponentFactory: Factory
    }

    @Subcomponent.Factory
    interface Factory {
        /**
         * Binds the controller and an unqualified Boolean into the new subcomponent, so no other
         * plain Boolean binding may exist there.
         */
        fun create(
            @BindsInstance controller: MarketingApprovalController,
            @BindsInstance dataRetained: Boolean
        ): MarketingApprovalControllerComponent
    }

    @dagger.Module
    class Module
}
