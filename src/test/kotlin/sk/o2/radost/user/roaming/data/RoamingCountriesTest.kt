/*
 * Loads the roaming countries from RoamingRepositoryImpl once in Slovak and once in Hungarian. It
 * checks the zone of one known country per zone, and checks that both languages give the same
 * zones in the same order.
 */
package sk.o2.radost.user.roaming.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.language.Language
import sk.o2.radost.db.AppDatabase
import sk.o2.radost.db.db.Schema
import sk.o2.radost.db.di.DatabaseModule
import sk.o2.serialization.lazyJson

/**
 * Finding the destination's zone: the roaming search lists the countries that
 * RoamingRepositoryImpl reads from the app's bundled country list, named in the app's language,
 * each with the zone whose screen it opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoamingCountriesTest {

    @Test
    fun countriesAreNamedInTheLanguageAndCarryTheirZone() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // A null name makes AndroidSqliteDriver open an in-memory database, so the test starts
        // with empty tables.
        val database = DatabaseModule.database(AndroidSqliteDriver(AppDatabase.Schema, context, null), lazyJson.value)
        val dispatchers = DispatcherProviderImpl()
        val repository = RoamingRepositoryImpl(
            context,
            lazyJson.value,
            dispatchers,
            RoamingZonePriceDao(dispatchers, database.roamingZonePriceQueries),
        )

        val slovak = runBlocking { repository.loadCountries(Language.SLOVAK) }
        val hungarian = runBlocking { repository.loadCountries(Language.HUNGARIAN) }

        // single throws unless exactly one country bears that name, so a duplicated or missing
        // name fails the test as well.
        assertEquals(RoamingZone.ZONE_1, slovak.single { it.countryName == "Rakúsko" }.zone)
        assertEquals(RoamingZone.ZONE_2, hungarian.single { it.countryName == "Svájc" }.zone)
        assertEquals(RoamingZone.ZONE_3, slovak.single { it.countryName == "Japonsko" }.zone)
        // Comparing the whole zone lists also checks that both languages list the same number of
        // countries in the same order, so a country's zone does not depend on the language.
        assertEquals(slovak.map { it.zone }, hungarian.map { it.zone })
    }
}
