/*
 * Builds a TariffDaoImpl from the tariff queries produced by the database module factory and a
 * DispatcherProvider.
 */
package sk.o2.radost.tariff

import dagger.internal.Factory
import dagger.internal.Provider
import sk.o2.base.DispatcherProvider
import sk.o2.radost.db.di.DatabaseModule_TariffQueriesFactory

class TariffDaoImpl_Factory(
  private val tariffQueriesProvider: DatabaseModule_TariffQueriesFactory,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<TariffDaoImpl> {
  override fun get(): TariffDaoImpl {
    // Each get() asks both sources again and constructs a new TariffDaoImpl, so nothing is cached
    // at this level.
    return TariffDaoImpl(tariffQueries = tariffQueriesProvider.get(), dispatcherProvider = dispatcherProvider.get())
  }

  public companion object
}
