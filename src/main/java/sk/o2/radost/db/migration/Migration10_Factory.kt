/*
 * Builds a Migration10 on each get call from a shared-preferences factory and the serialization
 * module's JSON instance, with no caching between calls.
 */
package sk.o2.radost.db.migration

import dagger.internal.Factory
import dagger.internal.Provider
import sk.o2.serialization.SerializationModule_JsonFactory
import sk.o2.sharedpreferences.RealSharedPreferencesFactory_Factory
import sk.o2.sharedpreferences.SharedPreferencesFactory

public class Migration10_Factory(
  sharedPreferencesFactoryProvider: RealSharedPreferencesFactory_Factory
) : Factory<Migration10> {
  /**
   * Stored as an untyped Provider, so get has to cast what it returns to SharedPreferencesFactory
   * before handing it to Migration10.
   */
  private val sharedPreferencesFactoryProvider: Provider<*> = sharedPreferencesFactoryProvider

  public override fun `get`(): Migration10 = Migration10(
    sharedPreferencesFactoryProvider.get() as SharedPreferencesFactory,
    SerializationModule_JsonFactory.json()
  )

  public companion object
}
