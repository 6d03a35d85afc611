/*
 * Wires the network-measurement opt-in popup to a real NetworkBenchmarkerImpl. That benchmarker is
 * backed by an in-memory database's key-value store and a recording fake of Tutela. Location and
 * phone-state permissions are granted on the application before the activity is built. The
 * controller is pushed over a blank root through a throwaway graph. After the primary button is
 * clicked, the test polls until the fake reports active, then checks the stored state string, the
 * fake's flag and the back stack.
 */
package sk.o2.radost.user.dashboard.networkbenchmarker

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performSemanticsAction
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.RouterTransaction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sk.o2.base.di.Graph
import sk.o2.base.di.GraphStore
import sk.o2.base.di.Graphs
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.keyvaluestore.KeyValueStoreImpl
import sk.o2.networkbenchmarker.NetworkBenchmarkerImpl
import sk.o2.networkbenchmarker.tutela.Tutela
import sk.o2.radost.BlankController
import sk.o2.radost.ControllerHostActivity
import sk.o2.radost.R
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.db.AppDatabase
import sk.o2.radost.db.db.Schema
import sk.o2.radost.db.di.DatabaseModule
import sk.o2.radost.user.dashboard.networkbenchmarker.di.RequestNetworkBenchmarkingControllerGraph
import sk.o2.radost.user.dashboard.networkbenchmarker.di.RequestNetworkBenchmarkingViewModelFactory
import sk.o2.scoped.Scoped
import sk.o2.serialization.lazyJson
import sk.o2.text.AndroidLocalTexts
import sk.o2.text.TextsSetup

/**
 * The dashboard's network-measurement start-up popup (pushed as
 * DashboardController.showInitialPopup does). With location and phone-state access granted,
 * "turn on" stores the choice, starts the measurement and closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkBenchmarkingOptInTest {

    /**
     * This rule launches no activity; it finds the Compose content of the activity the test
     * builds.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /** The measurement SDK's side: records whether the app has it running. */
    private class RecordingTutela : Tutela {
        // The flag starts false, so true after the click can only come from activate().
        var active = false
        override suspend fun activate() { active = true }
        override suspend fun deactivate() { active = false }
    }

    @After
    fun tearDown() {
        // This resets the global graph store, so the graph added in the test does not carry over
        // into other tests.
        Graphs.graphStore = GraphStore()
    }

    @Test
    fun turningOnWithPermissionsGrantedEnablesTheMeasurementAndCloses() {
        val application = androidx.test.core.app.ApplicationProvider.getApplicationContext<Application>()
        // Permissions are granted before the activity exists, so any check made during the flow
        // finds them held, which is the case this test covers.
        shadowOf(application).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
        )
        val activity = Robolectric.buildActivity(ControllerHostActivity::class.java).setup().get()
        TextsSetup(AndroidLocalTexts(activity.application)).initialize()
        val database = DatabaseModule.database(AndroidSqliteDriver(AppDatabase.Schema, activity, null), lazyJson.value)
        val dispatchers = DispatcherProviderImpl()
        val keyValueStore = KeyValueStoreImpl(database.keyValueQueries, lazyJson.value, dispatchers)
        val tutela = RecordingTutela()
        // initialize() is called by hand before the benchmarker is handed to the view-model
        // factory.
        val benchmarker = NetworkBenchmarkerImpl(dispatchers, keyValueStore, tutela).also { it.initialize() }
        val graph = object : Graph, RequestNetworkBenchmarkingControllerGraph {
            override val parent: Graph? = null
            override val scoped: Set<Scoped> = emptySet()
            // Beyond Graph's parent and scoped, this factory is the only member the controller's
            // graph interface asks for.
            override val requestNetworkBenchmarkingViewModelFactory = RequestNetworkBenchmarkingViewModelFactory(dispatchers, benchmarker)
        }
        Graphs.updateAll { it.addGraph(graph) }

        val dashboard = BlankController()
        activity.router.setRoot(RouterTransaction.with(dashboard))
        // The popup is pushed with a fade transaction over the blank root, which stands in for the
        // dashboard.
        activity.router.pushController(fadeTransaction(RequestNetworkBenchmarkingController()))
        // Idling runs the push and the first composition, so the primary button node exists.
        shadowOf(Looper.getMainLooper()).idle()

        // "Turn on the measurement" (R.string.Turn_on_benchmarking).
        compose.onNodeWithTag("primaryPositiveButton").performSemanticsAction(SemanticsActions.OnClick)
        // activate() is a suspending call made through the dispatchers, so the test polls for up
        // to 30 s and idles the main looper each round. A timeout ends the loop and leaves the
        // failure to the assertions.
        val deadline = System.currentTimeMillis() + 30_000
        while (!tutela.active && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // A final idle lets the screen's close transaction finish.
        shadowOf(Looper.getMainLooper()).idle()

        // The choice is stored as "ENABLED" under the "network_benchmark_state" key.
        assertEquals("ENABLED", keyValueStore.getString("network_benchmark_state"))
        assertEquals(true, tutela.active)
        // The screen closed itself, so only the blank root remains on the back stack.
        assertEquals(listOf<Controller>(dashboard), activity.router.backstack.map { it.controller })
    }
}
