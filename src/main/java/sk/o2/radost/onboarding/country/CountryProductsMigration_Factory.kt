/*
 * Creates a migration on every get call. The shared-preferences factory comes through a Provider,
 * while Json is fetched straight from the serialization module each time.
 */
package sk.o2.radost.onboarding.country

import dagger.internal.Factory
import dagger.internal.Provider
import sk.o2.serialization.SerializationModule_JsonFactory
import sk.o2.sharedpreferences.RealSharedPreferencesFactory_Factory
import sk.o2.sharedpreferences.SharedPreferencesFactory

public class CountryProductsMigration_Factory(
  sharedPreferencesFactory: RealSharedPreferencesFactory_Factory,
) : Factory<CountryProductsMigration> {
  /**
   * Typing the field as Provider<out SharedPreferencesFactory> lets the concrete factory serve
   * where only the interface is needed.
   */
  private val sharedPreferencesFactoryProvider: Provider<out SharedPreferencesFactory> = sharedPreferencesFactory

  override fun `get`(): CountryProductsMigration = CountryProductsMigration(
    sharedPreferencesFactory = sharedPreferencesFactoryProvider.get(),
    json = SerializationModule_JsonFactory.json(),
  )

  public companion object
}
