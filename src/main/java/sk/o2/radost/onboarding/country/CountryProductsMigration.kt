/*
 * One-time data migration that copies countries kept as a JSON list in the "products" shared
 * preferences into the country table, then removes that preference entry. It is registered as a
 * SqlDriverMigration and returns an AfterVersion callback, so the copy runs through the raw driver
 * once the schema migration reaches version 5.
 */
package sk.o2.radost.onboarding.country

import app.cash.sqldelight.db.AfterVersion
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import sk.o2.serialization.decodeOrNull
import sk.o2.sharedpreferences.SharedPreferencesFactory
import sk.o2.sqldelight.SqlDriverMigration

@ContributesIntoSet(AppScope::class)
@Inject
internal class CountryProductsMigration(
    private val sharedPreferencesFactory: SharedPreferencesFactory,
    private val json: Json
) : SqlDriverMigration {

    // Moves countries stored in shared preferences into the country table
    override fun run(): AfterVersion {
        // The callback receives the raw driver, so rows are written with literal SQL instead of
        // the generated queries.
        return AfterVersion(5) { driver ->
            val productsStore = sharedPreferencesFactory.create("products")

            // A missing key returns null, so the let block is skipped and both the table and the
            // preferences stay unchanged.
            val encodedCountries = productsStore.sharedPreferences.getString("countries", null)

            encodedCountries?.let {
                // If decoding gives null, no rows are inserted, but the preference key is still
                // removed below.
                val countries = json.decodeOrNull(ListSerializer(PrefsCountry.serializer()), it, true)
                countries?.forEach {
                    // A null identifier means the statement is not cached. The parameter count 2
                    // matches the two placeholders, which are bound by zero-based index.
                    driver.execute(null,
                        "INSERT INTO country(id, name) VALUES (?, ?);",
                        2,
                        binders = {
                            bindString(0, it.id)
                            bindString(1, it.name)
                        }
                    )
                }
                // The removal runs whether or not any rows were inserted. apply writes
                // asynchronously, so the change may not be on disk yet when the callback returns.
                productsStore.sharedPreferences.edit().remove("countries").apply()
            }
        }
    }

}
