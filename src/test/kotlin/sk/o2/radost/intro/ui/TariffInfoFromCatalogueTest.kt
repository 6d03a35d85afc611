/*
 * Checks the tariff-info sheet with data taken through the app's real catalogue path. The stub
 * catalogue serves one tariff, and ProductCatalogueSyncer fetches it into an in-memory database,
 * where TariffProductCatalogueProcessor stores it through TariffDaoImpl. TariffRepositoryImpl then
 * reads it back as a RadostTariff.Min. The test adds a minimal analytics graph and pushes the
 * sheet from TariffInfoControllerFactory on the host activity's router. The steps run strictly in
 * sequence: the stub is filled before sync, texts are set up before the sheet is built, and the
 * looper is idled before the dialog's views are read.
 */
package sk.o2.radost.intro.ui

import android.app.Application
import android.os.Looper
import android.widget.TextView
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sk.o2.analytics.Analytics
import sk.o2.analytics.DisabledAnalyticsTracker
import sk.o2.base.di.Graph
import sk.o2.base.di.Graphs
import sk.o2.conductor.AnalyticsGraph
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.config.ConfigDaoImpl
import sk.o2.device.DeviceMetadataProviderImpl
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.formatter.formatPrice
import sk.o2.install.InstallIdProviderImpl
import sk.o2.keyvaluestore.KeyValueStoreImpl
import sk.o2.language.LanguageResolverImpl
import sk.o2.language.LocaleProviderImpl
import sk.o2.net.di.NetModule
import sk.o2.productcatalogue.ProductCatalogueApiClient
import sk.o2.productcatalogue.ProductCatalogueSyncDao
import sk.o2.productcatalogue.ProductCatalogueSyncer
import sk.o2.radost.ControllerHostActivity
import sk.o2.radost.EnvironmentConfigImpl
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.R
import sk.o2.radost.base.ui.tariffinfo.TariffInfoDialogController
import sk.o2.radost.db.AppDatabase
import sk.o2.radost.db.db.Schema
import sk.o2.radost.db.di.DatabaseModule
import sk.o2.radost.tariff.RadostTariff
import sk.o2.radost.tariff.TariffDaoImpl
import sk.o2.radost.tariff.TariffProductCatalogueProcessor
import sk.o2.radost.tariff.TariffRepositoryImpl
import sk.o2.radost.tariff.findFirstMin
import sk.o2.scoped.Scoped
import sk.o2.serialization.lazyJson
import sk.o2.stubserver.CatalogueArea
import sk.o2.stubserver.StubServerRule
import sk.o2.text.AndroidLocalTexts
import sk.o2.text.TextsSetup
import sk.o2.uuid.RealUuidGenerator
import kotlin.time.Clock

/**
 * The tariffs of the intro's tariffs page come from the (stand-in) product catalogue
 * through the app's syncer, TariffProductCatalogueProcessor and TariffRepositoryImpl; tapping one
 * opens the sheet with what the tariff includes, as IntroViewModel.tariffInfoClicked pushes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TariffInfoFromCatalogueTest {

    @get:Rule
    val stub = StubServerRule()

    @get:Rule
    val freshGraphs = FreshGraphsRule()

    @Test
    fun aCatalogueTariffOpensTheSheetWithItsAllowances() {
        // The title, colour, price 5.0, data, voice, EU roaming and unit price 0.1 given here each
        // reappear in the expected Min below.
        stub.area<CatalogueArea>().tariffs += CatalogueArea.fullTariff(
            id = "O4:RA:PRP:TARIF:RADOST_MALA", title = "Malá Radosť", price = 5.0, color = "#00AAFF",
            data = "5 GB", voice = "100 min", euRoaming = "3 GB", unitPrice = 0.1,
        )
        // Called once the tariff list has been edited and before any sync runs against the stub.
        stub.area<CatalogueArea>().changed()

        val activity = Robolectric.buildActivity(ControllerHostActivity::class.java).setup().get()
        // The texts layer is initialised from the application's local resources before anything
        // builds or shows strings.
        TextsSetup(AndroidLocalTexts(activity.application)).initialize()
        // A null name gives an in-memory database, so the tariff table starts empty and holds only
        // what this sync stores.
        val driver = AndroidSqliteDriver(AppDatabase.Schema, activity, null)
        val database = DatabaseModule.database(driver, lazyJson.value)
        val dispatchers = DispatcherProviderImpl()
        val keyValueStore = KeyValueStoreImpl(database.keyValueQueries, lazyJson.value, dispatchers)
        val languageResolver = LanguageResolverImpl(dispatchers, LocaleProviderImpl(), keyValueStore)
        val environmentConfig = EnvironmentConfigImpl()
        val okHttp = NetModule.appOkHttpClient(
            InstallIdProviderImpl(keyValueStore, RealUuidGenerator()),
            RealUuidGenerator(),
            DeviceMetadataProviderImpl(activity),
            languageResolver,
            environmentConfig,
        )
        val ktor = NetModule.appKtor(okHttp, NetModule.baseKtorClientConfig(environmentConfig, lazyJson.value))
        val tariffDao = TariffDaoImpl(database.tariffQueries, dispatchers)
        // Only TariffProductCatalogueProcessor is registered, so this sync stores tariffs and
        // nothing else from the catalogue; runBlocking waits for the whole sync before the
        // repository is read.
        ProductCatalogueSyncer(
            dispatcherProvider = dispatchers,
            apiClient = ProductCatalogueApiClient(ktor),
            syncDao = ProductCatalogueSyncDao(database.productCatalogueSyncTimestampQueries),
            processors = setOf(TariffProductCatalogueProcessor(tariffDao)),
            daoTransactor = DatabaseModule.daoTransacter(database),
            configDao = ConfigDaoImpl(database.configQueries, dispatchers),
            clock = Clock.System,
            languageResolver = languageResolver,
        ).let { runBlocking { it.sync() } }

        // The !! fails the test right away if findFirstMin finds nothing, for example after an
        // empty sync.
        val tariff = runBlocking { TariffRepositoryImpl(tariffDao).tariffs.first() }.findFirstMin()!!
        // The stub's values reach the Min in its constructor order: title, colour, price, then
        // data, voice and EU roaming, and the unit price 0.1.
        assertEquals(RadostTariff.Min("Malá Radosť", "#00AAFF", 5.0, 30, "5 GB", "100 min", "3 GB", 0.1, null), tariff)

        // The sheet sends its screen view through the app graph's Analytics.
        val graph = object : Graph, AnalyticsGraph {
            // With no parent and nothing scoped, the graph only hands the sheet an Analytics whose
            // single tracker is DisabledAnalyticsTracker.
            override val parent: Graph? = null
            override val scoped: Set<Scoped> = emptySet()
            override val analytics = Analytics(setOf(DisabledAnalyticsTracker()))
        }
        // Added through updateAll so that a lookup of AnalyticsGraph from the sheet finds this
        // graph.
        Graphs.updateAll { it.addGraph(graph) }
        // pushDialogOnce is keyed by the tag; the factory's result is cast, which throws if it
        // builds another controller type.
        activity.router.pushDialogOnce("tariff_info_dialog") {
            TariffInfoControllerFactory(tariff, 0).invoke() as TariffInfoDialogController
        }
        // Idling runs the pending push so the dialog exists before its views are read.
        shadowOf(Looper.getMainLooper()).idle()

        // The sheet is expected as the last backstack entry, and dialog!! fails if it has not been
        // created.
        val dialog = (activity.router.backstack.last().controller as TariffInfoDialogController).dialog!!
        assertEquals(
            activity.getString(R.string.pricing_explanation_title),
            dialog.findViewById<TextView>(R.id.title).text.toString(),
        )
        val message = dialog.findViewById<TextView>(R.id.message).text.toString()
        // The expected text uses the same resource with formatPrice on 0.1 and skipLeadingZeros
        // off, plus "3 GB", so the test checks which tariff values feed the message, not its
        // wording.
        assertEquals(activity.getString(R.string.pricing_explanation_total_paid_minutes, formatPrice(0.1, skipLeadingZeros = false), "3 GB"), message)
    }
}
