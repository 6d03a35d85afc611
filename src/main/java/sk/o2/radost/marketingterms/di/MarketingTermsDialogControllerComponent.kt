/*
 * A Dagger subcomponent that yields a MarketingTermsDialogViewModel for one
 * MarketingTermsDialogController. Callers get its Factory through ParentComponent, which is
 * contributed to AppScope, and pass the controller to create.
 */
package sk.o2.radost.marketingterms.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.BindsInstance
import dagger.Subcomponent
import sk.o2.base.di.AppScope
import sk.o2.radost.marketingterms.MarketingTermsDialogController
import sk.o2.radost.marketingterms.MarketingTermsDialogViewModel

@Subcomponent
interface MarketingTermsDialogControllerComponent {

    val viewModel: MarketingTermsDialogViewModel

    @Subcomponent.Factory
    interface Factory {
        /**
         * The controller is bound as an instance, so the view model's graph can inject it
         * directly.
         */
        fun create(
            @BindsInstance
            controller: MarketingTermsDialogController,
        ): MarketingTermsDialogControllerComponent
    }

    @ContributesTo(AppScope::class)
    interface ParentComponent {
        fun getMarketingTermsDialogControllerComponentFactory(): Factory
    }
}
