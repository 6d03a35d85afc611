package sk.o2.radost.settings.tarifftermination

import android.app.Application
import android.os.Looper
import android.widget.Button
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.EnumColumnAdapter
import com.bluelinelabs.conductor.RouterTransaction
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.SetSerializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sk.o2.analytics.Analytics
import sk.o2.analytics.DisabledAnalyticsTracker
import sk.o2.auth.LoggedInHarness
import sk.o2.base.di.Graph
import sk.o2.base.di.GraphStore
import sk.o2.base.di.Graphs
import sk.o2.conductor.AnalyticsGraph
import sk.o2.customer.CustomerId
import sk.o2.globalprocessing.GlobalProcessingRepository
import sk.o2.msisdn.Msisdn
import sk.o2.mutation.ModificationIdGeneratorImpl
import sk.o2.mutation.MutationId
import sk.o2.mutation.MutationState
import sk.o2.mutation.db.DbMutationState
import sk.o2.radost.ControllerHostActivity
import sk.o2.radost.R
import sk.o2.radost.settings.tarifftermination.reason.di.TerminationReasonControllerGraph
import sk.o2.radost.settings.tarifftermination.reason.di.TerminationReasonViewModelFactory
import sk.o2.radost.settings.tarifftermination.ui.TariffTerminationStep1Controller
import sk.o2.radost.settings.tarifftermination.ui.TariffTerminationStep3Controller
import sk.o2.radost.settings.tarifftermination.ui.di.TariffTerminationGraph
import sk.o2.radost.settings.tarifftermination.ui.di.TariffTerminationStep1ViewModelFactory
import sk.o2.radost.settings.tarifftermination.ui.di.TariffTerminationStep2ViewModelFactory
import sk.o2.radost.settings.tarifftermination.ui.di.TariffTerminationStep3ViewModelFactory
import sk.o2.radost.user.InAppNotificationsStore
import sk.o2.radost.user.subscriber.ActiveTariff
import sk.o2.radost.user.subscriber.LoadedSubscriber
import sk.o2.radost.user.subscriber.LoadedSubscriberMapperImpl
import sk.o2.radost.user.subscriber.SubscriberApiClient
import sk.o2.radost.user.subscriber.SubscriberDaoImpl
import sk.o2.radost.user.subscriber.SubscriberRepositoryImpl
import sk.o2.radost.user.subscriber.db.Subscriber
import sk.o2.radost.user.subscriber.db.SubscriberQueries
import sk.o2.scoped.Scoped
import sk.o2.serialization.lazyJson
import sk.o2.services.ServicesManager
import sk.o2.sqldelight.IdColumnAdapter
import sk.o2.sqldelight.JsonColumnAdapter
import sk.o2.stubserver.AuthArea
import sk.o2.stubserver.CatalogueArea
import sk.o2.stubserver.SettingsArea
import sk.o2.stubserver.StubServerRule
import sk.o2.subscriber.SubscriberId
import sk.o2.subscriber.SubscriberPermission
import sk.o2.subscriber.createSubscriberId
import sk.o2.text.AndroidLocalTexts
import sk.o2.text.Texts
import sk.o2.text.TextsImpl
import sk.o2.uuid.RealUuidGenerator

/**
 * Job 7.5: from the retention screen the user goes on to the reasons, picks one, confirms the
 * termination, which is sent to the backend for the tariff's end date, and gets the done screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TariffTerminationTest {
    @get:Rule val stub = StubServerRule()
    @get:Rule val compose = createEmptyComposeRule()

    private val subscriberId = createSubscriberId("sub-1", "901000001")
    private lateinit var tariff: ActiveTariff
    private lateinit var app: LoggedInHarness
    private lateinit var activity: ControllerHostActivity

    @Before
    fun setUp() = runBlocking {
        stub.area<AuthArea>().accounts["jana"] = AuthArea.Account("heslo", "user-1")
        app = LoggedInHarness(ApplicationProvider.getApplicationContext())
        app.logIn("jana", "heslo")
        // The user and customer rows that the account's sync stores for the line's owner.
        app.driver.execute(null, "INSERT OR IGNORE INTO user(id, username, roles) VALUES ('user-1', 'jana', '[]')", 0)
        app.driver.execute(null, "INSERT INTO customer(id, hasMultipleSubscribers, userId) VALUES ('cu-1', 0, 'user-1')", 0)
        // The line's tariff as the app maps the stand-in's default line (Veľká radosť, as the catalogue holds it): paid until its included allowances' end.
        stub.area<CatalogueArea>().tariffs += CatalogueArea.fullTariff(
            id = "O4:RA:PRP:TARIF:RADOST_VELKA", title = "Veľká radosť", price = 15.0, color = "#0090d0",
            data = "20 GB", voice = "300 min", euRoaming = "10 GB", unitPrice = 0.1,
        )
        tariff = LoadedSubscriberMapperImpl().toLoadedSubscriber(app.complexApiClient.complex(subscriberId), emptySet(), true, null, CustomerId("cu-1")).tariff
        val json = lazyJson.value
        // The line as the account's complex sync stores it.
        val queries = SubscriberQueries(
            app.driver,
            Subscriber.Adapter(
                IdColumnAdapter(::SubscriberId), IdColumnAdapter(::Msisdn), EnumColumnAdapter(),
                IdColumnAdapter(::MutationId), EnumColumnAdapter(), IdColumnAdapter(::MutationId), EnumColumnAdapter(),
                EnumColumnAdapter(), IdColumnAdapter(::MutationId), IdColumnAdapter(::CustomerId),
                JsonColumnAdapter(json, ActiveTariff.serializer()),
                JsonColumnAdapter(json, SetSerializer(SubscriberPermission.serializer())),
            ),
        )
        queries.insertSubscriber(
            id = subscriberId, msisdn = Msisdn("901000001"), permissions = setOf(SubscriberPermission.READ, SubscriberPermission.WRITE),
            isSelected = true, isDefault = true, isLoaded = true, name = "Jana",
            tariff = tariff,
            tariffChange_mutationState = DbMutationState.NONE, tariffChange_mutationId = null, tariffChange_mutationTimestamp = null,
            activationTimestamp = 1_760_000_000_000L, terminationTimestamp = null,
            termination_mutationState = DbMutationState.NONE, termination_mutationId = null, termination_mutationTimestamp = null,
            portInStatus = null, portIn_mutationState = DbMutationState.NONE, portIn_mutationId = null, portIn_mutationTimestamp = null,
            customerId = CustomerId("cu-1"), generatedTimestamp = System.currentTimeMillis(), email = null,
        )
        val dispatchers = app.dispatcherProvider
        val subscriberRepository = SubscriberRepositoryImpl(
            subscriberId, SubscriberDaoImpl(app.subscriberDao, queries), SubscriberApiClient(app.userKtor),
            ModificationIdGeneratorImpl(RealUuidGenerator()), dispatchers,
        )
        val noGlobalProcessing = object : GlobalProcessingRepository {
            override val isGlobalProcessing = flowOf(false)
        }
        // The store only keeps the notice here; its service watch (setup) is not started.
        val servicesManager = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ServicesManager::class.java)) { _, _, _ ->
            error("not used")
        } as ServicesManager
        val analytics = Analytics(setOf(DisabledAnalyticsTracker()))
        val graph = object : Graph, AnalyticsGraph, TariffTerminationGraph, TerminationReasonControllerGraph {
            override val parent: Graph? = null
            override val scoped: Set<Scoped> = emptySet()
            override val analytics = analytics
            override val tariffTerminationStep1ViewModelFactory =
                TariffTerminationStep1ViewModelFactory(dispatchers, subscriberRepository, noGlobalProcessing)
            override val tariffTerminationStep2ViewModelFactory = TariffTerminationStep2ViewModelFactory(
                dispatchers, subscriberRepository, noGlobalProcessing, InAppNotificationsStore(dispatchers, servicesManager), analytics,
            )
            override val tariffTerminationStep3ViewModelFactory = TariffTerminationStep3ViewModelFactory(dispatchers, subscriberRepository)
            override val terminationReasonViewModelFactory = TerminationReasonViewModelFactory(dispatchers, subscriberRepository, analytics)
        }
        Graphs.updateAll { it.addGraph(graph) }
        activity = Robolectric.buildActivity(ControllerHostActivity::class.java).setup().get()
        Texts.impl = TextsImpl().apply { attach(AndroidLocalTexts(activity)) }
    }

    @After
    fun tearDown() {
        Graphs.graphStore = GraphStore()
        app.driver.close()
    }

    @Test
    fun theUserConfirmsWithAReasonAndTheTerminationIsSent() {
        activity.router.setRoot(RouterTransaction.with(TariffTerminationStep1Controller()))
        idle()
        activity.findViewById<Button>(R.id.btn_next).performClick()
        idle()

        compose.onNodeWithText(Texts.getText(R.string.termination_reason_price)).performClick()
        // The button shows its text in capitals.
        compose.onNodeWithText(Texts.getText(R.string.termination_reason_confirm), ignoreCase = true).performClick()
        idle()
        activity.findViewById<Button>(R.id.confirm_button).performClick()

        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && activity.router.backstack.last().controller !is TariffTerminationStep3Controller) {
            idle()
            Thread.sleep(25)
        }
        assertTrue(activity.router.backstack.last().controller is TariffTerminationStep3Controller)
        val terminations = stub.area<SettingsArea>().terminations
        // The tariff's end date is the termination date the backend gets.
        assertEquals(tariff.validToTimestamp!!.toString(), terminations.single().second)
        val stored = runBlocking { app.subscriberDao.getById(subscriberId) }
        assertTrue(stored is LoadedSubscriber && stored.terminationMutationState is MutationState.Sent)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
