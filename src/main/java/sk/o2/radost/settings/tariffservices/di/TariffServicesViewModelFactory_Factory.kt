/*
 * Dagger Factory typed for TariffServicesViewModelFactory that takes no providers, so get() uses
 * no other binding.
 */
package sk.o2.radost.settings.tariffservices.di

import dagger.internal.Factory

class TariffServicesViewModelFactory_Factory : Factory<TariffServicesViewModelFactory> {
  override fun get(): TariffServicesViewModelFactory {
    throw NullPointerException()
  }

  public companion object {
  }
}
