/*
 * Creates a repository on every get call from a DAO built by CountryDaoImpl_Factory, which is held
 * here as a Provider of the CountryDao interface.
 */
package sk.o2.radost.onboarding.country

import dagger.internal.Factory
import dagger.internal.Provider

public class CountryRepositoryImpl_Factory(
  countryDao: CountryDaoImpl_Factory,
) : Factory<CountryRepositoryImpl> {
  private val countryDaoProvider: Provider<out CountryDao> = countryDao

  override fun `get`(): CountryRepositoryImpl = CountryRepositoryImpl(
    dao = countryDaoProvider.get(),
  )

  public companion object
}
