/*
 * Dagger subcomponent for the document type dialog. Its factory binds the dialog controller and
 * the selected id as instances, and the component exposes the view model.
 */
package sk.o2.radost.onboarding.alternativeflow.information.di

import com.squareup.anvil.annotations.ContributesTo

import dagger.BindsInstance
import dagger.Subcomponent

import sk.o2.onboarding.di.OnboardingScope
import sk.o2.radost.onboarding.alternativeflow.information.DocumentTypeDialogController
import sk.o2.radost.onboarding.alternativeflow.information.DocumentTypeDialogViewModel

@Subcomponent
interface DocumentTypeDialogControllerComponent {

    val viewModel: DocumentTypeDialogViewModel

    @Subcomponent.Factory
    interface Factory {
        /**
         * Unlike the countries dialog factory, selectedId is a non-null String here, so every
         * caller must pass an id.
         */
        fun create(
            @BindsInstance controller: DocumentTypeDialogController,
            @BindsInstance selectedId: String,
        ): DocumentTypeDialogControllerComponent
    }

    /**
     * Anvil merges this into the OnboardingScope component so the factory can be read from there.
     */
    @ContributesTo(scope = OnboardingScope::class)
    interface ParentComponent {
        val documentTypeDialogControllerComponentFactory: Factory
    }

}
