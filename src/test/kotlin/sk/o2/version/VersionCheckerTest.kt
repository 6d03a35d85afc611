/*
 * Builds VersionCheckerImpl over the app's database schema, a key-value store, device metadata and
 * the app's HTTP stack, and points it at the stub server's config area. The checker factory makes
 * each new checker over the same key-value store, so a later checker sees what an earlier one
 * stored, as after an app restart. The test sets the stub's minimum relative to the installed
 * version code, calls minVersion, and reads isUpdateAvailable and versionFlow. Then it stops the
 * server and checks that a fresh checker's fetch fails while the stored minimum still decides the
 * result.
 */
package sk.o2.version

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sk.o2.base.EnvironmentConfig
import sk.o2.device.DeviceMetadataProviderImpl
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.install.InstallIdProviderImpl
import sk.o2.keyvaluestore.KeyValueStoreImpl
import sk.o2.language.LanguageResolverImpl
import sk.o2.language.LocaleProviderImpl
import sk.o2.net.di.NetModule
import sk.o2.radost.EnvironmentConfigImpl
import sk.o2.radost.db.AppDatabase
import sk.o2.radost.db.db.Schema
import sk.o2.radost.db.di.DatabaseModule
import sk.o2.serialization.lazyJson
import sk.o2.stubserver.ConfigArea
import sk.o2.stubserver.StubServerRule
import sk.o2.uuid.RealUuidGenerator

/**
 * The version check (the forced update screen rests on it): the stand-in server's minimum decides whether the
 * installed version is supported, and the last minimum it gave still holds when it can't be
 * reached.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VersionCheckerTest {

    @get:Rule
    val stub = StubServerRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * An in-memory database with the app's full schema; tearDown closes it.
     */
    private val driver: SqlDriver = AndroidSqliteDriver(AppDatabase.Schema, context, null)
    private val dispatchers = DispatcherProviderImpl()
    /**
     * The one key-value store that every checker from the factory shares.
     */
    private val keyValueStore = KeyValueStoreImpl(DatabaseModule.database(driver, lazyJson.value).keyValueQueries, lazyJson.value, dispatchers)
    private val deviceMetadata = DeviceMetadataProviderImpl(context)

    /**
     * Each call builds a whole new HTTP stack and checker. Only the key-value store, device
     * metadata and dispatchers carry over between calls.
     */
    private fun checker(environmentConfig: EnvironmentConfig = EnvironmentConfigImpl()): VersionCheckerImpl {
        val okHttp = NetModule.appOkHttpClient(
            InstallIdProviderImpl(keyValueStore, RealUuidGenerator()),
            RealUuidGenerator(),
            deviceMetadata,
            LanguageResolverImpl(dispatchers, LocaleProviderImpl(), keyValueStore),
            environmentConfig,
        )
        val ktor = NetModule.appKtor(okHttp, NetModule.baseKtorClientConfig(environmentConfig, lazyJson.value))
        return VersionCheckerImpl(VersionCheckApiClientImpl(ktor, environmentConfig), keyValueStore, deviceMetadata, dispatchers)
    }

    @After
    fun tearDown() {
        driver.close()
    }

    @Test
    fun aVersionBelowTheServersMinimumIsUnsupportedEvenWhenTheServerIsGone() = runBlocking {
        // The installed version code reported by device metadata; both minimums below are set
        // relative to it.
        val installed = deviceMetadata.getVersionCode().toInt()
        // With the minimum equal to the installed code, isUpdateAvailable is true after the fetch.
        stub.area<ConfigArea>().minVersion = installed
        val checker = checker()
        checker.minVersion()
        assertTrue(checker.isUpdateAvailable())

        // A minimum one above the installed code turns isUpdateAvailable false, and versionFlow's
        // first value is false as well.
        stub.area<ConfigArea>().minVersion = installed + 1
        checker.minVersion()
        assertFalse(checker.isUpdateAvailable())
        assertFalse(checker.versionFlow.first())

        // The next start can't reach the server: the minimum it gave last still applies.
        val environmentConfig = EnvironmentConfigImpl()
        // The server is stopped before the second checker is built. That checker gets a fresh
        // EnvironmentConfigImpl but the same key-value store.
        stub.server.stop()
        val afterRestart = checker(environmentConfig)
        // minVersion throws when the server can't be reached, and runCatching turns that into a
        // failed result.
        assertFalse(runCatching { afterRestart.minVersion() }.isSuccess)
        // The result is still false, from the minimum the first checker stored.
        assertFalse(afterRestart.isUpdateAvailable())
    }
}
