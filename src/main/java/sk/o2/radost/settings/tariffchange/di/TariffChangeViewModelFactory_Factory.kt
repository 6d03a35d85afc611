/*
 * Implements Dagger's Factory contract for TariffChangeViewModelFactory, the type that
 * TariffChangeControllerComponent exposes.
 */
package sk.o2.radost.settings.tariffchange.di

import dagger.internal.Factory

public class TariffChangeViewModelFactory_Factory : Factory<TariffChangeViewModelFactory> {
  public override fun `get`(): TariffChangeViewModelFactory {
    throw NullPointerException()
  }

  public companion object
}
