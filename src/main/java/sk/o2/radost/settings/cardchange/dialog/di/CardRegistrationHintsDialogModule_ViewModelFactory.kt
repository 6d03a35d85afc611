/*
 * Dagger Factory type for CardRegistrationHintsDialogViewModel. Its get() is the single provider
 * entry point, and its companion object is empty.
 */
package sk.o2.radost.settings.cardchange.dialog.di

import dagger.internal.Factory

import sk.o2.radost.settings.cardchange.dialog.CardRegistrationHintsDialogViewModel

class CardRegistrationHintsDialogModule_ViewModelFactory : Factory<CardRegistrationHintsDialogViewModel> {

    override fun get(): CardRegistrationHintsDialogViewModel = throw NullPointerException()

    companion object
}
