package sk.o2.networkbenchmarker

import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import androidx.test.core.app.ApplicationProvider
import com.tutelatechnologies.sdk.framework.TutelaSDKFactory
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.o2.base.di.GraphStore
import sk.o2.base.di.Graphs
import sk.o2.keyvaluestore.db.KeyValueQueries
import sk.o2.radost.App
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.db.AppDatabase
import sk.o2.radost.db.db.Schema
import sk.o2.stubserver.WithStubServer

/**
 * Network measurement runs in the background as long as the user left it switched on;
 * a new process (App.onCreate over the stored choice) starts the measurement SDK again by itself.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundMeasurementTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule()

    private val app = ApplicationProvider.getApplicationContext<App>()

    @Test
    fun aRestartResumesMeasurementTheUserSwitchedOn() {
        val sdk = TutelaSDKFactory.getTheSDK()
        sdk.stopDataCollection(app)
        // The choice as an earlier run stored it (NetworkBenchmarkerImpl.enable()), in the app's database.
        AndroidSqliteDriver(AppDatabase.Schema, app, "radost").use { KeyValueQueries(it).put("network_benchmark_state", "ENABLED") }

        Graphs.graphStore = GraphStore()
        app.onCreate()

        val deadline = System.currentTimeMillis() + 30_000
        while (sdk.getRunningState(app) != "Running" && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals("Running", sdk.getRunningState(app))
    }
}
