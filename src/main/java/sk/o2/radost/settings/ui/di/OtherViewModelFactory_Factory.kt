/*
 * Dagger Factory typed for OtherViewModelFactory that takes no providers, so get() uses no
 * binding.
 */
package sk.o2.radost.settings.ui.di

import dagger.internal.Factory

class OtherViewModelFactory_Factory : Factory<OtherViewModelFactory> {
  override fun get(): OtherViewModelFactory {
    throw NullPointerException()
  }

  public companion object {
  }
}
