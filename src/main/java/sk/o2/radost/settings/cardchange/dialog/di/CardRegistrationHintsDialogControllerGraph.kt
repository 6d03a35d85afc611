/*
 * Exposes the card registration hints dialog's view model factory from the SubscriberScope graph,
 * which Metro merges this interface into.
 */
package sk.o2.radost.settings.cardchange.dialog.di

import sk.o2.base.di.SubscriberScope

import dev.zacsweers.metro.ContributesTo

@ContributesTo(SubscriberScope::class)
interface CardRegistrationHintsDialogControllerGraph {
    val cardRegistrationHintsDialogViewModelFactory: CardRegistrationHintsDialogViewModelFactory
}
