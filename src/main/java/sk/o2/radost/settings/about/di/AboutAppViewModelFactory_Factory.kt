/*
 * A Dagger Factory for AboutAppViewModelFactory with no dependencies and an empty companion.
 */
package sk.o2.radost.settings.about.di

import dagger.internal.Factory

public class AboutAppViewModelFactory_Factory : Factory<AboutAppViewModelFactory> {
  override fun get(): AboutAppViewModelFactory = throw NullPointerException()

  public companion object
}
