/*
 * Wires config sync and product-catalogue sync by hand over an in-memory database and the app's
 * OkHttp and Ktor stack, then runs them against the stub server's config and catalogue areas. The
 * syncer receives the same configDao that config sync writes, so config sync runs first in each
 * test. A clock shared by both lets a test move time forward across the catalogue TTL. Each test
 * gets a fresh driver in setUp, and tearDown closes it.
 */
package sk.o2.productcatalogue

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sk.o2.config.ConfigApiClient
import sk.o2.config.ConfigDaoImpl
import sk.o2.config.ConfigSyncRepositoryImpl
import sk.o2.device.DeviceMetadataProviderImpl
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.install.InstallIdProviderImpl
import sk.o2.keyvaluestore.KeyValueStoreImpl
import sk.o2.language.LanguageResolverImpl
import sk.o2.language.LocaleProviderImpl
import sk.o2.mutation.SentMutationTtlConfigEntry
import sk.o2.mutation.SentMutationTtlConfigKey
import sk.o2.net.ApiException
import sk.o2.net.di.NetModule
import sk.o2.radost.EnvironmentConfigImpl
import sk.o2.radost.db.AppDatabase
import sk.o2.radost.db.db.Schema
import sk.o2.radost.db.di.DatabaseModule
import sk.o2.serialization.lazyJson
import sk.o2.stubserver.CatalogueArea
import sk.o2.stubserver.ConfigArea
import sk.o2.stubserver.StubServerRule
import sk.o2.url.Url
import sk.o2.url.UrlDaoImpl
import sk.o2.url.UrlProductCatalogueProcessor
import sk.o2.uuid.RealUuidGenerator
import kotlin.time.Clock
import kotlin.time.Instant

/**
 * The configuration and the product catalogue come from the stand-in server, through the
 * app's own clients (NetModule's Ktor client), parse entries, DAOs and syncer, on the app's database
 * (its schema and DatabaseModule).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyncFromServerTest {

    @get:Rule
    val stub = StubServerRule()

    /**
     * Time moves only when a test adds to millis. It starts from a fixed epoch value, so
     * timestamps repeat from run to run.
     */
    private val clock = object : Clock {
        var millis = 1_700_000_000_000L
        override fun now(): Instant = Instant.fromEpochMilliseconds(millis)
    }

    private lateinit var configSync: ConfigSyncRepositoryImpl
    private lateinit var configDao: ConfigDaoImpl
    private lateinit var syncer: ProductCatalogueSyncer
    private lateinit var urlDao: UrlDaoImpl
    private lateinit var driver: SqlDriver

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // A null database name gives an in-memory SQLite database, so every test starts on an
        // empty schema.
        driver = AndroidSqliteDriver(AppDatabase.Schema, context, null)
        val json = lazyJson.value
        val database = DatabaseModule.database(driver, json)
        val dispatchers = DispatcherProviderImpl()
        val keyValueStore = KeyValueStoreImpl(database.keyValueQueries, json, dispatchers)
        val languageResolver = LanguageResolverImpl(dispatchers, LocaleProviderImpl(), keyValueStore)
        val environmentConfig = EnvironmentConfigImpl()
        val okHttp = NetModule.appOkHttpClient(
            InstallIdProviderImpl(keyValueStore, RealUuidGenerator()),
            RealUuidGenerator(),
            DeviceMetadataProviderImpl(context),
            languageResolver,
            environmentConfig,
        )
        val ktor = NetModule.appKtor(okHttp, NetModule.baseKtorClientConfig(environmentConfig, json))
        configDao = ConfigDaoImpl(database.configQueries, dispatchers)
        // The parse entries decide which config keys are turned into stored values. These two
        // cover the product-catalogue TTL and the sent-mutation TTL, which are the only keys the
        // assertions read.
        configSync = ConfigSyncRepositoryImpl(
            apiClient = ConfigApiClient(ktor),
            parseEntries = setOf(ProductCatalogueTtlConfigParseEntry(), SentMutationTtlConfigEntry()),
            configDao = configDao,
            syncTimestampQueries = database.configSyncTimestampQueries,
            clock = clock,
            dispatcherProvider = dispatchers,
        )
        urlDao = UrlDaoImpl(database.urlQueries, dispatchers)
        // Only the URL processor is registered, and the tests read catalogue data back only
        // through urlDao.
        syncer = ProductCatalogueSyncer(
            dispatcherProvider = dispatchers,
            apiClient = ProductCatalogueApiClient(ktor),
            syncDao = ProductCatalogueSyncDao(database.productCatalogueSyncTimestampQueries),
            processors = setOf(UrlProductCatalogueProcessor(urlDao)),
            daoTransactor = DatabaseModule.daoTransacter(database),
            configDao = configDao,
            clock = clock,
            languageResolver = languageResolver,
        )
    }

    @After
    fun tearDown() {
        driver.close()
    }

    @Test
    fun configAndCatalogueComeFromTheServer() = runBlocking {
        // The catalogue TTL arrives as a number and the mutation TTL as a string, both in seconds.
        // They are stored in milliseconds, so 600 becomes 600_000 and "30" becomes 30_000, as
        // asserted below.
        stub.area<ConfigArea>().values["API.productCatalogue.TTL.sec"] = JsonPrimitive(600)
        stub.area<ConfigArea>().values["API.mutation.TTL.sec"] = JsonPrimitive("30")
        stub.area<CatalogueArea>().set("urls", buildJsonObject { put("terms_of_service", "https://terms.test/") })

        configSync.sync()
        syncer.sync()

        assertEquals(600_000L, configDao.get(ProductCatalogueTtlConfigKey))
        assertEquals(30_000L, configDao.get(SentMutationTtlConfigKey))
        // The fallback differs from the server URL, so getting the server URL back shows that the
        // catalogue was fetched and stored.
        assertEquals(Url("https://terms.test/"), urlDao.observeUrl("terms_of_service", Url("https://fallback/")).first())
    }

    @Test
    fun catalogueIsFetchedAgainOnlyOnceItsTtlHasRunOut() = runBlocking {
        stub.area<ConfigArea>().values["API.productCatalogue.TTL.sec"] = JsonPrimitive(600)
        configSync.sync()
        stub.area<CatalogueArea>().set("urls", buildJsonObject { put("support", "https://one.test/") })
        syncer.sync()

        stub.area<CatalogueArea>().set("urls", buildJsonObject { put("support", "https://two.test/") })
        // Only 599 s have passed against a 600 s TTL, so this sync makes no fetch and the stored
        // URL stays one.test.
        clock.millis += 599_000
        syncer.sync()
        assertEquals(Url("https://one.test/"), urlDao.observeUrl("support", Url("https://fallback/")).first())

        // Two more seconds bring the total to 601 s since the last fetch, past the TTL, so this
        // sync fetches two.test.
        clock.millis += 2_000
        syncer.sync()
        assertEquals(Url("https://two.test/"), urlDao.observeUrl("support", Url("https://fallback/")).first())

        // An unchanged catalogue (same ETag) answers 304 and leaves the stored one in place.
        clock.millis += 601_000
        syncer.sync()
        // Expected calls: the first sync, the one at 601 s, and the one after another 601 s. The
        // 599 s sync adds none.
        val catalogueCalls = stub.server.calls.filter { it.path.endsWith("productCatalogue/1.0.0") }
        assertEquals(3, catalogueCalls.size)
        // The last request sends the ETag from the earlier response as If-None-Match, which lets
        // the server answer 304.
        assertEquals(stub.area<CatalogueArea>().eTag, catalogueCalls.last().header("If-None-Match"))
        assertEquals(Url("https://two.test/"), urlDao.observeUrl("support", Url("https://fallback/")).first())
    }

    @Test
    fun aFailedCallThrowsApiExceptionAndKeepsTheStoredConfig() = runBlocking {
        stub.area<ConfigArea>().values["API.productCatalogue.TTL.sec"] = JsonPrimitive(600)
        configSync.sync()

        // If this sync succeeded, 5 would replace 600. The outage below must keep that from
        // happening.
        stub.area<ConfigArea>().values["API.productCatalogue.TTL.sec"] = JsonPrimitive(5)
        // With the outage set, the config area answers 503 with an error body. The client surfaces
        // it as ApiException carrying that code and message.
        stub.area<ConfigArea>().outage = 503
        try {
            configSync.sync()
            fail("expected ApiException")
        } catch (e: ApiException) {
            assertEquals(503, e.code)
            assertEquals("configuration unavailable", e.errorMessage)
        }
        // The value is still 600_000, so the failed sync left the stored config untouched.
        assertEquals(600_000L, configDao.get(ProductCatalogueTtlConfigKey))
    }
}
