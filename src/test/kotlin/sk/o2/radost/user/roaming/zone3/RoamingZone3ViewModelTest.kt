/*
 * Feeds catalogue prices straight into RoamingZonesProductsProcessor, which writes them through
 * RoamingZonePriceDao. It builds RoamingZone3ViewModel over a RoamingRepositoryImpl on the same
 * DAO. After register(), the view model keeps following the stored prices, so a second process
 * call must reach its state without another register. awaitState pumps the main looper until each
 * expected state arrives, and clear() ends the collection at the end.
 */
package sk.o2.radost.user.roaming.zone3

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sk.o2.analytics.Analytics
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.productcatalogue.ApiProductCatalogue
import sk.o2.productcatalogue.ApiRoamingZonePrice
import sk.o2.radost.db.AppDatabase
import sk.o2.radost.db.db.Schema
import sk.o2.radost.db.di.DatabaseModule
import sk.o2.radost.user.roaming.PriceItem
import sk.o2.radost.user.roaming.data.RoamingRepositoryImpl
import sk.o2.radost.user.roaming.data.RoamingZonePrice.PriceType
import sk.o2.radost.user.roaming.data.RoamingZonePriceDao
import sk.o2.radost.user.roaming.data.RoamingZonesProductsProcessor
import sk.o2.serialization.lazyJson

/**
 * The zone-3 conditions: the zone-3 screen shows zone 3's catalogue prices only, texts
 * first, then calls, then data, and follows a newer catalogue.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoamingZone3ViewModelTest {

    @Test
    fun showsZone3PricesInDisplayOrder() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val database = DatabaseModule.database(AndroidSqliteDriver(AppDatabase.Schema, context, null), lazyJson.value)
        val dispatchers = DispatcherProviderImpl()
        val dao = RoamingZonePriceDao(dispatchers, database.roamingZonePriceQueries)
        val processor = RoamingZonesProductsProcessor(dao)
        // A Z2 price is mixed in, and the Z3 rows arrive as data, voice, SMS, so the assertion
        // tests both the zone filter and the reordering into SMS, voice, data.
        processor.process(
            ApiProductCatalogue(
                roamingZonePrices = listOf(
                    ApiRoamingZonePrice("Z3", "Data", 10.0),
                    ApiRoamingZonePrice("Z2", "SMS", 0.2),
                    ApiRoamingZonePrice("Z3", "Voice", 2.5),
                    ApiRoamingZonePrice("Z3", "SMS", 0.9),
                ),
            ),
        )
        val controller = RoamingZone3Controller(Bundle().apply { putString(KEY_ROAMING_COUNTRY_NAME, "Japonsko") })
        val viewModel = RoamingZone3ViewModel(
            RoamingZone3ViewModel.State("Japonsko", null, emptyList()),
            dispatchers,
            RoamingRepositoryImpl(context, lazyJson.value, dispatchers, dao),
            controller,
            Analytics(emptySet()),
        )

        viewModel.register()
        awaitState { viewModel.state.value.priceItems.isNotEmpty() }
        assertEquals(
            listOf(PriceItem(PriceType.SMS, 0.9), PriceItem(PriceType.VOICE, 2.5), PriceItem(PriceType.DATA, 10.0)),
            viewModel.state.value.priceItems,
        )

        // The new catalogue holds one Z3 price, so the state must shrink to that single item.
        processor.process(ApiProductCatalogue(roamingZonePrices = listOf(ApiRoamingZonePrice("Z3", "Data", 8.0))))
        awaitState { viewModel.state.value.priceItems.size == 1 }
        assertEquals(listOf(PriceItem(PriceType.DATA, 8.0)), viewModel.state.value.priceItems)
        viewModel.clear()
    }

    /** The view model collects on the main thread and the DAO reads on the io dispatcher. */
    private fun awaitState(condition: () -> Boolean) {
        // After 30 seconds the loop gives up, and the assertion that follows reports whatever
        // state was reached.
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            // idle() runs the work queued on the main looper, and the short sleep leaves time for
            // the read on the io dispatcher to finish.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
