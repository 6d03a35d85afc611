/*
 * Dagger Factory declared for the TariffRepository type; it takes no constructor dependencies and
 * holds no state.
 */
package sk.o2.radost.tariff.di

import dagger.internal.Factory
import sk.o2.radost.tariff.TariffRepository

public class TariffModule_TariffRepositoryFactory : Factory<TariffRepository> {
  public override fun `get`(): TariffRepository = throw NullPointerException()

  public companion object
}
