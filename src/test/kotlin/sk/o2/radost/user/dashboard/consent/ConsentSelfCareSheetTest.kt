/*
 * Runs the consent popup in a Robolectric activity with hand-built dependencies: an in-memory
 * SQLite database, a key-value store, an HTTP client and a consent sender whose requests reach the
 * stub server from the rule. A one-off graph then supplies the popup's view-model factory. The
 * test clicks the secondary button through Compose semantics and polls the stub server until both
 * consent groups arrive. It then checks the recorded values and that the back stack has returned
 * to the blank root alone.
 */
package sk.o2.radost.user.dashboard.consent

import android.app.Application
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performSemanticsAction
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.RouterTransaction
import kotlin.time.Clock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sk.o2.base.EnvironmentConfigHolder
import sk.o2.base.di.Graph
import sk.o2.base.di.GraphStore
import sk.o2.base.di.Graphs
import sk.o2.consent.ConsentApiClient
import sk.o2.consent.ConsentDao
import sk.o2.consent.ConsentSenderImpl
import sk.o2.device.DeviceMetadataProviderImpl
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.install.InstallIdProviderImpl
import sk.o2.keyvaluestore.KeyValueStoreImpl
import sk.o2.language.LanguageResolverImpl
import sk.o2.language.LocaleProviderImpl
import sk.o2.net.di.NetModule
import sk.o2.radost.BlankController
import sk.o2.radost.ControllerHostActivity
import sk.o2.radost.EnvironmentConfigImpl
import sk.o2.radost.R
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.db.AppDatabase
import sk.o2.radost.db.db.Schema
import sk.o2.radost.db.di.DatabaseModule
import sk.o2.radost.user.dashboard.consent.di.ConsentSelfCareDialogControllerGraph
import sk.o2.radost.user.dashboard.consent.di.ConsentSelfCareViewModelFactory
import sk.o2.scoped.Scoped
import sk.o2.serialization.lazyJson
import sk.o2.stubserver.IntroArea
import sk.o2.stubserver.StubServerRule
import sk.o2.text.AndroidLocalTexts
import sk.o2.text.TextsSetup
import sk.o2.url.UrlDaoImpl
import sk.o2.uuid.RealUuidGenerator

/**
 * The dashboard's consent start-up popup (pushed as DashboardController.showInitialPopup
 * does). Continuing with the switches as they are sends the required terms of use and technical
 * tracking as given and the untouched analytics and marketing as not given, then the sheet closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsentSelfCareSheetTest {

    /**
     * The stub server records consent submissions by group, and the assertions read them back
     * through its IntroArea.
     */
    @get:Rule
    val stub = StubServerRule()

    /**
     * This rule launches nothing itself; it finds the Compose content of the activity built by
     * hand in the test.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() {
        // Graphs is global, so replacing the store drops the graph added below and the next test
        // starts without it.
        Graphs.graphStore = GraphStore()
    }

    @Test
    fun continuingSendsTheRequiredConsentAndTheSwitchesAndClosesTheSheet() {
        // setup() takes the activity through create, start and resume, so its router exists before
        // controllers are pushed.
        val activity = Robolectric.buildActivity(ControllerHostActivity::class.java).setup().get()
        TextsSetup(AndroidLocalTexts(activity.application)).initialize()
        // A null name gives an in-memory database, so each run starts with empty consent, URL and
        // key-value tables.
        val driver = AndroidSqliteDriver(AppDatabase.Schema, activity, null)
        val database = DatabaseModule.database(driver, lazyJson.value)
        val dispatchers = DispatcherProviderImpl()
        val keyValueStore = KeyValueStoreImpl(database.keyValueQueries, lazyJson.value, dispatchers)
        val environmentConfig = EnvironmentConfigImpl()
        // The same config instance goes into the global holder and into NetModule below.
        EnvironmentConfigHolder.environmentConfigImpl = environmentConfig
        val okHttp = NetModule.appOkHttpClient(
            InstallIdProviderImpl(keyValueStore, RealUuidGenerator()),
            RealUuidGenerator(),
            DeviceMetadataProviderImpl(activity),
            LanguageResolverImpl(dispatchers, LocaleProviderImpl(), keyValueStore),
            environmentConfig,
        )
        val ktor = NetModule.appKtor(okHttp, NetModule.baseKtorClientConfig(environmentConfig, lazyJson.value))
        // The sender keeps consents through the DAO and queries, and posts them with the API
        // client over the ktor client built above.
        val consentSender = ConsentSenderImpl(
            ConsentDao(dispatchers, database.consentQueries),
            database.consentQueries,
            ConsentApiClient(ktor),
        )
        // A minimal graph with no parent and no scoped objects; its only job is to supply the
        // factory that ConsentSelfCareDialogControllerGraph declares.
        val graph = object : Graph, ConsentSelfCareDialogControllerGraph {
            override val parent: Graph? = null
            override val scoped: Set<Scoped> = emptySet()
            override val consentSelfCareViewModelFactory = ConsentSelfCareViewModelFactory(
                dispatchers, consentSender, UrlDaoImpl(database.urlQueries, dispatchers), Clock.System,
            )
        }
        // This is registered before the push below, so the graph is in place when the popup
        // controller is shown.
        Graphs.updateAll { it.addGraph(graph) }

        // A blank root stands in for the dashboard the popup normally covers; the last assertion
        // expects it to be the only controller left.
        val dashboard = BlankController()
        activity.router.setRoot(RouterTransaction.with(dashboard))
        activity.router.pushController(fadeTransaction(ConsentSelfCareDialogController()))
        // Idling runs the pending transaction and the first composition, so the button node exists
        // when it is looked up.
        shadowOf(Looper.getMainLooper()).idle()

        // "Continue with my choice" (R.string.consent_action_single_continue) under the cards.
        compose.onNodeWithTag("secondaryPositiveButton")
            .performSemanticsAction(SemanticsActions.OnClick)
        // Sending goes through the dispatchers off the click, so the test polls for up to 30 s and
        // idles the main looper on each round. When time runs out, the loop simply ends and the
        // assertions report whatever arrived.
        val deadline = System.currentTimeMillis() + 30_000
        while ((stub.area<IntroArea>().consents["TRACKING"] == null || stub.area<IntroArea>().consents["TERMS"] == null) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // One more idle lets the sheet finish closing after the last send.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(mapOf("TERMS_OF_USE" to "GIVEN"), stub.area<IntroArea>().consents["TERMS"])
        val tracking = stub.area<IntroArea>().consents["TRACKING"].orEmpty()
        assertEquals("GIVEN", tracking["TECHNICAL_TRACKING"])
        // Exactly three tracking keys must be present. The two optional switches were left
        // untouched, so they must share one value, and that value is not GIVEN.
        assertEquals(setOf("TECHNICAL_TRACKING", "ANALYTICS_TRACKING", "MARKETING_TRACKING"), tracking.keys)
        assertEquals(tracking["ANALYTICS_TRACKING"], tracking["MARKETING_TRACKING"])
        assert(tracking["ANALYTICS_TRACKING"] != "GIVEN")
        // The sheet removed itself, leaving only the blank root.
        assertEquals(listOf<Controller>(dashboard), activity.router.backstack.map { it.controller })
    }
}
