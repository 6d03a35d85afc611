/*
 * Wires a real ProductCatalogueSyncer against the rule's server, with an in-memory database, the
 * app's own OkHttp and Ktor clients, and RoamingZonesProductsProcessor as its only processor. It
 * then syncs twice with different catalogues and reads the stored prices back through
 * RoamingZonePriceDao. The first sync must store each price, with zone codes and type names turned
 * into enums. The forced second sync must leave only the newer list, so prices missing from it are
 * dropped rather than kept.
 */
package sk.o2.radost.user.roaming.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sk.o2.config.ConfigDaoImpl
import sk.o2.device.DeviceMetadataProviderImpl
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.install.InstallIdProviderImpl
import sk.o2.keyvaluestore.KeyValueStoreImpl
import sk.o2.language.LanguageResolverImpl
import sk.o2.language.LocaleProviderImpl
import sk.o2.net.di.NetModule
import sk.o2.productcatalogue.ProductCatalogueApiClient
import sk.o2.productcatalogue.ProductCatalogueSyncDao
import sk.o2.productcatalogue.ProductCatalogueSyncer
import sk.o2.radost.EnvironmentConfigImpl
import sk.o2.radost.db.AppDatabase
import sk.o2.radost.db.db.Schema
import sk.o2.radost.db.di.DatabaseModule
import sk.o2.serialization.lazyJson
import sk.o2.stubserver.CatalogueArea
import sk.o2.stubserver.StubServerRule
import sk.o2.uuid.RealUuidGenerator
import kotlin.time.Clock

/**
 * The roaming zones' prices (the roaming screens show them) come from the (stand-in) product
 * catalogue through the app's syncer and RoamingZonesProductsProcessor into the roamingZonePrice
 * table, which RoamingZonePriceDao reads; a later catalogue replaces them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoamingZonePricesFromCatalogueTest {

    /**
     * The test sets the catalogue response through this rule's CatalogueArea before each sync.
     */
    @get:Rule
    val stub = StubServerRule()

    @Test
    fun catalogueZonePricesReplaceTheStoredOnes() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val database = DatabaseModule.database(AndroidSqliteDriver(AppDatabase.Schema, context, null), lazyJson.value)
        val dispatchers = DispatcherProviderImpl()
        val keyValueStore = KeyValueStoreImpl(database.keyValueQueries, lazyJson.value, dispatchers)
        val languageResolver = LanguageResolverImpl(dispatchers, LocaleProviderImpl(), keyValueStore)
        val environmentConfig = EnvironmentConfigImpl()
        // The client is built from the same pieces the app uses: install id, device metadata,
        // language and environment config.
        val okHttp = NetModule.appOkHttpClient(
            InstallIdProviderImpl(keyValueStore, RealUuidGenerator()),
            RealUuidGenerator(),
            DeviceMetadataProviderImpl(context),
            languageResolver,
            environmentConfig,
        )
        val ktor = NetModule.appKtor(okHttp, NetModule.baseKtorClientConfig(environmentConfig, lazyJson.value))
        val dao = RoamingZonePriceDao(dispatchers, database.roamingZonePriceQueries)
        val syncer = ProductCatalogueSyncer(
            dispatcherProvider = dispatchers,
            apiClient = ProductCatalogueApiClient(ktor),
            syncDao = ProductCatalogueSyncDao(database.productCatalogueSyncTimestampQueries),
            processors = setOf(RoamingZonesProductsProcessor(dao)),
            daoTransactor = DatabaseModule.daoTransacter(database),
            configDao = ConfigDaoImpl(database.configQueries, dispatchers),
            clock = Clock.System,
            languageResolver = languageResolver,
        )

        stub.area<CatalogueArea>().set("roamingZonePrices", prices("""[{"zone":"Z1","type":"Data","price":0.0},{"zone":"Z2","type":"Voice","price":1.5},{"zone":"Z3","type":"SMS","price":0.6}]"""))
        // The first sync runs on a fresh in-memory database, so the syncer fetches without being
        // forced.
        runBlocking { syncer.sync() }
        // The DAO returns the rows in the catalogue's order: Z1, Z2 and Z3 become ZONE_1 to
        // ZONE_3, and Data, Voice and SMS become the PriceType values. The 0.0 price is stored
        // like any other.
        assertEquals(
            listOf(
                RoamingZonePrice(RoamingZone.ZONE_1, RoamingZonePrice.PriceType.DATA, 0.0),
                RoamingZonePrice(RoamingZone.ZONE_2, RoamingZonePrice.PriceType.VOICE, 1.5),
                RoamingZonePrice(RoamingZone.ZONE_3, RoamingZonePrice.PriceType.SMS, 0.6),
            ),
            runBlocking { dao.roamingZonePrices.first() },
        )

        // The newer list has no Z1 or Z3 entry, and it changes Z2's type and price.
        stub.area<CatalogueArea>().set("roamingZonePrices", prices("""[{"zone":"Z2","type":"Data","price":2.0}]"""))
        // Within the catalogue's TTL only a forced sync (as on a language change) fetches again.
        runBlocking { syncer.sync(force = true) }
        // Only the Z2 data price remains, so a sync replaces the whole table instead of updating
        // the matching rows.
        assertEquals(
            listOf(RoamingZonePrice(RoamingZone.ZONE_2, RoamingZonePrice.PriceType.DATA, 2.0)),
            runBlocking { dao.roamingZonePrices.first() },
        )
    }

    /**
     * Parses a JSON literal into the element that CatalogueArea.set takes.
     */
    private fun prices(json: String): JsonElement = Json.parseToJsonElement(json)
}
