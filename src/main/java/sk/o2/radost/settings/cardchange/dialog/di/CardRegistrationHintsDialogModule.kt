/*
 * Dagger module for the card registration hints dialog that declares no bindings of its own.
 */
package sk.o2.radost.settings.cardchange.dialog.di

import dagger.Module

@Module
class CardRegistrationHintsDialogModule
