/*
 * A Dagger Factory for ContactDataViewModelFactory, built with no dependencies; its companion is
 * empty.
 */
package sk.o2.radost.purchase.start.di

import dagger.internal.Factory

public class ContactDataViewModelFactory_Factory : Factory<ContactDataViewModelFactory> {
  override fun get(): ContactDataViewModelFactory = throw NullPointerException()

  public companion object
}
