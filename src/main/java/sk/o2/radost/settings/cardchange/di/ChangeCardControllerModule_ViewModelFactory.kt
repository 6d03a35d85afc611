/*
 * Dagger Factory type for ChangeCardViewModel, usable wherever a provider of that view model is
 * expected.
 */
package sk.o2.radost.settings.cardchange.di

import dagger.internal.Factory

import sk.o2.radost.settings.cardchange.ChangeCardViewModel

class ChangeCardControllerModule_ViewModelFactory : Factory<ChangeCardViewModel> {

    override fun get(): ChangeCardViewModel = throw NullPointerException()

    companion object
}
