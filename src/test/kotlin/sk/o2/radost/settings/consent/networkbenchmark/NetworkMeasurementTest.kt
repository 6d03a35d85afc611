/*
 * A Robolectric test builds a NetworkBenchmarkerImpl over a key-value store on the logged-in
 * harness's database and the real measurement SDK, then drives it through enable and disable.
 * After each call it checks two things: the SDK's own running state and the benchmarker's state
 * flow. The benchmarker's state should go from NOT_REQUESTED to ENABLED to DISABLED. The SDK's
 * state is polled because it may not match straight after the call.
 */
package sk.o2.radost.settings.consent.networkbenchmark

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.tutelatechnologies.sdk.framework.TutelaSDKFactory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sk.o2.auth.LoggedInHarness
import sk.o2.keyvaluestore.db.KeyValueQueries
import sk.o2.keyvaluestore.KeyValueStoreImpl
import sk.o2.networkbenchmarker.NetworkBenchmarker
import sk.o2.networkbenchmarker.NetworkBenchmarkerImpl
import sk.o2.networkbenchmarker.tutela.RealTutela
import sk.o2.serialization.lazyJson
import sk.o2.stubserver.StubServerRule

/**
 * Switching network measurement on starts the measurement SDK and keeps the choice;
 * switching it off stops it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkMeasurementTest {
    /** The app's database and clients below need the backend's base URL. */
    @get:Rule
    val stub = StubServerRule()

    @Test
    fun switchOnStartsAndSwitchOffStopsMeasurement() = runBlocking {
        val context: Application = ApplicationProvider.getApplicationContext()
        val app = LoggedInHarness(context)
        val store = KeyValueStoreImpl(KeyValueQueries(app.driver), lazyJson.value, app.dispatcherProvider)
        // awaitRunningState asks TutelaSDKFactory again rather than receiving this reference.
        val sdk = TutelaSDKFactory.getTheSDK()
        val benchmarker = NetworkBenchmarkerImpl(app.dispatcherProvider, store, RealTutela(app.dispatcherProvider, context, sdk))
        // Nothing has been stored yet on a fresh harness, so neither enable nor disable has been
        // recorded.
        assertEquals(NetworkBenchmarker.State.NOT_REQUESTED, benchmarker.state.first())

        benchmarker.enable()
        awaitRunningState(context, "Running")
        assertEquals(NetworkBenchmarker.State.ENABLED, benchmarker.state.first())

        benchmarker.disable()
        awaitRunningState(context, "Not Running")
        assertEquals(NetworkBenchmarker.State.DISABLED, benchmarker.state.first())
    }

    /**
     * The check polls every 20 ms for up to 30 s and then asserts once. A timeout therefore fails
     * with the SDK's last reported state instead of hanging.
     */
    private fun awaitRunningState(context: Application, expected: String) {
        val deadline = System.currentTimeMillis() + 30_000
        while (TutelaSDKFactory.getTheSDK().getRunningState(context) != expected && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(expected, TutelaSDKFactory.getTheSDK().getRunningState(context))
    }
}
