/*
 * Wires the stories stack by hand and runs it against the stub server's stories area. The stack is
 * an in-memory SQLite database with only config and keyValue tables, the app's OkHttp and Ktor
 * clients, the stories API client, the asset prefetcher and the checker. setUp serves one Lottie
 * asset and a batch whose initial set holds a single story that points at that asset. The test
 * registers a checker, waits for StoriesReady, and hands the checker and a config-backed
 * repository to InitialOrUpdateStoriesViewModel. It then closes the stories and registers a second
 * checker on the same key-value store and database, as a new app start would, which must find
 * NoStories.
 */
package sk.o2.stories

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.bluelinelabs.conductor.Router
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import sk.o2.config.ConfigDaoImpl
import sk.o2.config.db.ConfigQueries
import sk.o2.device.DeviceMetadataProviderImpl
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.install.InstallIdProviderImpl
import sk.o2.intent.IntentHelper
import sk.o2.keyvaluestore.KeyValueStoreImpl
import sk.o2.keyvaluestore.db.KeyValueQueries
import sk.o2.language.LanguageResolverImpl
import sk.o2.language.LocaleProviderImpl
import sk.o2.net.di.NetModule
import sk.o2.radost.EnvironmentConfigImpl
import sk.o2.serialization.lazyJson
import sk.o2.sqldelight.DaoTransactor
import sk.o2.stories.prefetch.AndroidStoriesFolderProvider
import sk.o2.stories.prefetch.StoriesAssetsPrefetcher
import sk.o2.stories.ui.InitialOrUpdateStoriesViewModel
import sk.o2.stories.ui.StoriesNavigator
import sk.o2.stories.ui.StoriesViewModelState
import sk.o2.stories.ui.StoryViewItem
import sk.o2.stubserver.StoriesArea
import sk.o2.stubserver.StubServerRule
import sk.o2.uuid.RealUuidGenerator

/**
 * The initial stories come from the stand-in server through the app's HTTP client, their
 * animation is downloaded, the stories screen's model shows them with their button, and once closed
 * they are not offered again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WatchStoriesTest {

    @get:Rule
    val stub = StubServerRule()

    private lateinit var driver: SqlDriver
    /**
     * A factory rather than a single instance: every call builds a new checker over the same
     * store, transactor and prefetcher. The second checker therefore sees what the first one
     * saved.
     */
    private lateinit var newChecker: () -> StoriesCheckerImpl
    private lateinit var repository: StoriesRepositoryImpl
    /**
     * One dispatcher provider is shared by the stores, the checkers and the view model.
     */
    private val dispatchers = DispatcherProviderImpl()

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // A null database name gives an in-memory database, created through TablesSchema with only
        // the tables this stack uses.
        driver = AndroidSqliteDriver(TablesSchema, context, null)
        val json = lazyJson.value
        val keyValueStore = KeyValueStoreImpl(KeyValueQueries(driver), json, dispatchers)
        val languageResolver = LanguageResolverImpl(dispatchers, LocaleProviderImpl(), keyValueStore)
        val environmentConfig = EnvironmentConfigImpl()
        val deviceMetadata = DeviceMetadataProviderImpl(context)
        // The app's own OkHttp setup, fed with an install id from the key-value store, device
        // metadata and the language resolver.
        val okHttp = NetModule.appOkHttpClient(
            InstallIdProviderImpl(keyValueStore, RealUuidGenerator()), RealUuidGenerator(), deviceMetadata, languageResolver, environmentConfig,
        )
        val ktor = NetModule.appKtor(okHttp, NetModule.baseKtorClientConfig(environmentConfig, json))
        val apiClient = StoriesApiClientImpl(ktor, environmentConfig)
        val prefetcher = StoriesAssetsPrefetcher(apiClient, AndroidStoriesFolderProvider(context))
        // TransacterImpl is abstract, so an empty subclass is made. The DaoTransactor runs each
        // body inside transactionWithResult, so the body's database writes happen in one SQLite
        // transaction.
        val transacter = object : TransacterImpl(driver) {}
        val transactor = object : DaoTransactor {
            override fun <T> transaction(body: () -> T): T = transacter.transactionWithResult { body() }
        }
        newChecker = { StoriesCheckerImpl(dispatchers, apiClient, deviceMetadata, prefetcher, keyValueStore, transactor, languageResolver) }
        // The repository reads config from the same in-memory database as the checkers.
        repository = StoriesRepositoryImpl(ConfigDaoImpl(ConfigQueries(driver), dispatchers))

        // A minimal Lottie animation. The test later compares the downloaded file's text with this
        // exact string.
        val animation = """{"v":"5.7.4","fr":30,"ip":0,"op":60,"w":100,"h":100,"layers":[]}"""
        stub.area<StoriesArea>().assets["welcome.json"] = animation
        // The initial story's url points to the asset served above, under the stub's base url, and
        // its DEEPLINK action carries the button text "Pozrieť paušály". The update set is empty.
        stub.area<StoriesArea>().batches["radost/intro/radost_v1.json"] = Json.parseToJsonElement(
            """{"initial": {"stories": [{"type": "GENERAL", "url": "${stub.baseUrl}stories-assets/welcome.json",
                 "mediaType": "LOTTIE", "action": {"type": "DEEPLINK", "value": "radost://tariffs", "text": "Pozrieť paušály"}}]},
               "update": {"stories": [], "validFrom": {"android": 100000}}}""",
        ) as JsonObject
    }

    @After
    fun tearDown() {
        // Closing the driver discards the in-memory database after the test.
        driver.close()
    }

    @Test
    fun initialStoriesAreShownOnceAndNotOfferedAfterClosing() = runBlocking {
        val checker = newChecker()
        // The first state is awaited for at most 30 seconds, so a stalled download fails the test
        // instead of hanging it.
        checker.register()
        val ready = withTimeout(30_000) { checker.observeState().first() }
        assertTrue(ready is StoriesChecker.State.StoriesReady)
        // A Local asset has been downloaded to a file, and its path is what the view model must
        // show later.
        val asset = (ready as StoriesChecker.State.StoriesReady).stories.single().asset as ApiStoryAndAsset.Asset.Local
        assertEquals(stub.area<StoriesArea>().assets["welcome.json"], File(asset.path).readText())

        var closed = false
        // getRouter throws, so any navigation through a router fails the test; closeStories only
        // records that it was called.
        val navigator = object : StoriesNavigator {
            override fun getRouter(): Router = throw AssertionError("not navigated by the router here")
            override fun getActivity() = null
            override fun closeStories() { closed = true }
        }
        // Opening a custom tab does nothing here.
        val intentHelper = object : IntentHelper {
            override fun openCustomTab(url: String, hideShareMenu: Boolean) = Unit
        }
        val viewModel = InitialOrUpdateStoriesViewModel(StoriesViewModelState(), dispatchers, checker, repository, intentHelper, navigator)
        // Under Robolectric, work queued on the main looper runs only when the looper is idled.
        // The loop idles it every 20 ms until the model has items, or gives up after 30 seconds.
        viewModel.initialize()
        val deadline = System.currentTimeMillis() + 30_000
        while (viewModel.state.value.storyViewItems.isEmpty() && System.currentTimeMillis() < deadline) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }

        val story = viewModel.state.value.storyViewItems.single() as StoryViewItem.Story
        // The Lottie media type carries the local file path from the checker's asset.
        assertEquals(StoryViewItem.MediaType.Lottie(asset.path), story.mediaType)
        assertEquals("Pozrieť paušály", story.buttons.single().text)
        assertEquals(5_000L, viewModel.state.value.storyDurationMillis)

        // closeClicked must reach the navigator's closeStories, which sets the flag.
        viewModel.closeClicked()
        assertTrue(closed)
        // Both are cleared before the next start, so the second checker is the only one still
        // running.
        viewModel.clear()
        checker.clear()

        // Same database and key-value store, new checker: the stories closed above are not offered
        // again.
        val nextStart = newChecker()
        nextStart.register()
        assertEquals(StoriesChecker.State.NoStories, withTimeout(30_000) { nextStart.observeState().first() })
        nextStart.clear()
    }

    /**
     * A schema with only the two tables that ConfigDaoImpl and KeyValueStoreImpl query.
     */
    private object TablesSchema : SqlSchema<QueryResult.Value<Unit>> {
        override val version: Long = 1

        /**
         * Each statement runs once on the new database; nothing else is created.
         */
        override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
            listOf(
                "CREATE TABLE config (key TEXT PRIMARY KEY NOT NULL, value TEXT NOT NULL)",
                "CREATE TABLE keyValue (key TEXT PRIMARY KEY NOT NULL, value TEXT NOT NULL)",
            ).forEach { driver.execute(null, it, 0) }
            return QueryResult.Unit
        }

        /**
         * Migration does nothing. Each test's in-memory database starts at version 1, so migrate
         * has nothing to change.
         */
        override fun migrate(driver: SqlDriver, oldVersion: Long, newVersion: Long, vararg callbacks: AfterVersion) =
            QueryResult.Unit
    }
}
