/*
 * Dagger subcomponent for the countries dialog. Its factory binds the dialog controller and an
 * optional selected id as instances in its graph, and the component exposes the view model.
 */
package sk.o2.radost.onboarding.alternativeflow.information.di

import com.squareup.anvil.annotations.ContributesTo

import dagger.BindsInstance
import dagger.Subcomponent

import sk.o2.onboarding.di.OnboardingScope
import sk.o2.radost.onboarding.alternativeflow.information.CountriesDialogController
import sk.o2.radost.onboarding.alternativeflow.information.CountriesDialogViewModel

@Subcomponent
interface CountriesDialogControllerComponent {

    val viewModel: CountriesDialogViewModel

    @Subcomponent.Factory
    interface Factory {
        /**
         * selectedId is nullable here, so null is an accepted binding.
         */
        fun create(@BindsInstance controller: CountriesDialogController, @BindsInstance selectedId: String?): CountriesDialogControllerComponent
    }

    /**
     * Anvil adds this interface to the OnboardingScope component, which is where callers obtain
     * the factory.
     */
    @ContributesTo(scope = OnboardingScope::class)
    interface ParentComponent {
        val countriesDialogControllerComponentFactory: Factory
    }

}
