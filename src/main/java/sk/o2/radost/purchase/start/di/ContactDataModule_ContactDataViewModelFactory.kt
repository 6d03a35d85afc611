/*
 * Implements Dagger's Factory interface for ContactDataViewModel, with an empty companion object
 * and no constructor dependencies.
 */
package sk.o2.radost.purchase.start.di

import dagger.internal.Factory
import sk.o2.radost.purchase.start.ContactDataViewModel

class ContactDataModule_ContactDataViewModelFactory : Factory<ContactDataViewModel> {
    override fun get(): ContactDataViewModel = throw NullPointerException()

    companion object
}
