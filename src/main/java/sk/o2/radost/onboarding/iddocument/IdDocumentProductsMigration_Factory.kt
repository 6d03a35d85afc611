/*
 * Creates an IdDocumentProductsMigration from two inputs: a shared preferences factory obtained
 * from its provider on each get() call, and the app-scoped Json, which comes from the
 * serialization module's static json() call rather than from an injected provider, so no field
 * holds it.
 */
package sk.o2.radost.onboarding.iddocument

import dagger.internal.Factory
import kotlinx.serialization.json.Json
import sk.o2.serialization.SerializationModule_JsonFactory
import sk.o2.sharedpreferences.RealSharedPreferencesFactory_Factory
import sk.o2.sharedpreferences.SharedPreferencesFactory

class IdDocumentProductsMigration_Factory(
    @JvmField val sharedPreferencesFactoryProvider: RealSharedPreferencesFactory_Factory
) : Factory<IdDocumentProductsMigration> {

    override fun get(): IdDocumentProductsMigration {
        val sharedPreferencesFactory: SharedPreferencesFactory = sharedPreferencesFactoryProvider.get()
        val appScopedJson: Json = SerializationModule_JsonFactory.json()
        return IdDocumentProductsMigration(sharedPreferencesFactory, appScopedJson)
    }

    companion object
}
