/*
 * Declares a Dagger Factory for SelectSubscriberLoaderViewModel, named after the loader
 * component's module. It takes no constructor dependencies, and its companion object is empty.
 */
package sk.o2.radost.user.selectsubscriber.di

import dagger.internal.Factory
import sk.o2.radost.user.selectsubscriber.SelectSubscriberLoaderViewModel

public class SelectSubscriberLoaderControllerComponent_Module_ViewModelFactory : Factory<SelectSubscriberLoaderViewModel>
    {
  // Always fails with a NullPointerException.
  override fun get(): SelectSubscriberLoaderViewModel {
    throw NullPointerException()
  }

  public companion object
}
