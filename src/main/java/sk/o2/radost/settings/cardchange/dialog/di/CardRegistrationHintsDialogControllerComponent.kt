/*
 * Dagger subcomponent for the card registration hints dialog. Anvil merges the nested
 * ParentComponent into the SubscriberScope component, where it hands out the Factory.
 * Factory.create takes the dialog controller and returns a component whose viewModel property
 * supplies the dialog's view model.
 */
package sk.o2.radost.settings.cardchange.dialog.di

import com.squareup.anvil.annotations.ContributesTo

import dagger.Subcomponent

import sk.o2.base.di.SubscriberScope
import sk.o2.radost.settings.cardchange.dialog.CardRegistrationHintsDialogController
import sk.o2.radost.settings.cardchange.dialog.CardRegistrationHintsDialogViewModel

@Subcomponent
interface CardRegistrationHintsDialogControllerComponent {

    val viewModel: CardRegistrationHintsDialogViewModel

    @ContributesTo(SubscriberScope::class)
    interface ParentComponent {
        val cardRegistrationHintsDialogControllerComponentFactory: Factory
    }

    @Subcomponent.Factory
    fun interface Factory {

        fun create(
            controller: CardRegistrationHintsDialogController,
        ): CardRegistrationHintsDialogControllerComponent
    }
}
