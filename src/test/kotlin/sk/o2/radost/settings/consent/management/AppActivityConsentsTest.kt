/*
 * Builds the consent management view model by hand on a plain Application, without the app's
 * graphs. An in-memory SQLite database backs the key-value store, the URLs and the consents;
 * NetModule supplies the OkHttp and Ktor clients, and ConsentSenderImpl joins the consent queries
 * to the API client. One minimal controller serves as both the intent helper's controller and the
 * navigator. After analytics is switched on, the test idles the main looper while polling the stub
 * server's intro area for a GIVEN analytics entry. It then checks the view model state, the
 * consents the sender reports and the server record.
 */
package sk.o2.radost.settings.consent.management

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.bluelinelabs.conductor.Controller
import kotlin.time.Clock
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sk.o2.consent.Consent
import sk.o2.consent.ConsentApiClient
import sk.o2.consent.ConsentDao
import sk.o2.consent.ConsentSenderImpl
import sk.o2.consent.ui.ConsentManagementNavigator
import sk.o2.consent.ui.ConsentManagementViewModel
import sk.o2.device.DeviceMetadataProviderImpl
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.install.InstallIdProviderImpl
import sk.o2.intent.ControllerIntentHelper
import sk.o2.keyvaluestore.KeyValueStoreImpl
import sk.o2.language.LanguageResolverImpl
import sk.o2.language.LocaleProviderImpl
import sk.o2.net.di.NetModule
import sk.o2.radost.EnvironmentConfigImpl
import sk.o2.radost.db.AppDatabase
import sk.o2.radost.db.db.Schema
import sk.o2.radost.db.di.DatabaseModule
import sk.o2.serialization.lazyJson
import sk.o2.stubserver.IntroArea
import sk.o2.stubserver.StubServerRule
import sk.o2.url.UrlDaoImpl
import sk.o2.uuid.RealUuidGenerator

/**
 * Switching on app-activity (analytics) tracking in the consent settings stores the
 * consent as given, with the card's text, and sends it to the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppActivityConsentsTest {
    @get:Rule
    val stub = StubServerRule()

    /**
     * A controller that does nothing: its view is an empty FrameLayout and back is ignored, which
     * is enough for the view model to hold a navigator and a controller for intents.
     */
    private class Screen : Controller(), ConsentManagementNavigator {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View =
            FrameLayout(container.context)

        override fun onBack() = Unit
    }

    @Test
    fun switchingAnalyticsOnStoresAndSendsTheConsent() {
        val context: Application = ApplicationProvider.getApplicationContext()
        // A null database name gives an in-memory SQLite database, so each run starts with no
        // stored consents.
        val database = DatabaseModule.database(AndroidSqliteDriver(AppDatabase.Schema, context, null), lazyJson.value)
        val dispatchers = DispatcherProviderImpl()
        val keyValueStore = KeyValueStoreImpl(database.keyValueQueries, lazyJson.value, dispatchers)
        val environmentConfig = EnvironmentConfigImpl()
        // The install id, device metadata and language providers all share the context and the one
        // key-value store built above.
        val okHttp = NetModule.appOkHttpClient(
            InstallIdProviderImpl(keyValueStore, RealUuidGenerator()),
            RealUuidGenerator(),
            DeviceMetadataProviderImpl(context),
            LanguageResolverImpl(dispatchers, LocaleProviderImpl(), keyValueStore),
            environmentConfig,
        )
        val ktor = NetModule.appKtor(okHttp, NetModule.baseKtorClientConfig(environmentConfig, lazyJson.value))
        val consentSender = ConsentSenderImpl(ConsentDao(dispatchers, database.consentQueries), database.consentQueries, ConsentApiClient(ktor))
        val screen = Screen()
        val viewModel = ConsentManagementViewModel(
            ConsentManagementViewModel.State(false, false, true, null),
            dispatchers,
            consentSender,
            UrlDaoImpl(database.urlQueries, dispatchers),
            ControllerIntentHelper(screen),
            screen,
            Clock.System,
        )
        viewModel.initialize()

        viewModel.onConsentChanged(Consent.Type.ANALYTICS_TRACKING, true, "Analytické: pomáhajú nám zlepšovať aplikáciu.")

        // Each round idles the main looper so posted work runs, then looks for the sent consent on
        // the stub server; the sleep leaves time for network work off the main thread.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (stub.area<IntroArea>().consents.values.any { it["ANALYTICS_TRACKING"] == "GIVEN" }) return@repeat
            Thread.sleep(100)
        }
        // One more idle lets state updates posted after the send reach the view model before its
        // state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.state.value.analytics)
        // Asked about analytics and marketing, the sender must report only analytics, because
        // marketing was never switched on.
        assertEquals(
            setOf(Consent.Type.ANALYTICS_TRACKING),
            runBlocking { consentSender.observeConsents(setOf(Consent.Type.ANALYTICS_TRACKING, Consent.Type.MARKETING_TRACKING)).first() },
        )
        // The server keeps its consent records in a map; any record with ANALYTICS_TRACKING set to
        // GIVEN counts.
        assertTrue(stub.area<IntroArea>().consents.values.any { it["ANALYTICS_TRACKING"] == "GIVEN" })
    }
}
