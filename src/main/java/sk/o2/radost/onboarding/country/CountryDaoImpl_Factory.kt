/*
 * Builds a new CountryDaoImpl on every get call. It takes a CountryQueries from the database
 * module factory and the dispatcher provider from its Provider.
 */
package sk.o2.radost.onboarding.country

import dagger.internal.Factory
import dagger.internal.Provider
import sk.o2.base.DispatcherProvider
import sk.o2.radost.db.di.DatabaseModule_CountryQueriesFactory

public class CountryDaoImpl_Factory(
  private val countryQueries: DatabaseModule_CountryQueriesFactory,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<CountryDaoImpl> {
  override fun `get`(): CountryDaoImpl = CountryDaoImpl(
    queries = countryQueries.get(),
    dispatcherProvider = dispatcherProvider.get(),
  )

  public companion object
}
