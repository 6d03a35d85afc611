package sk.o2.coil

import androidx.test.core.app.ApplicationProvider
import coil3.SingletonImageLoader
import org.junit.AfterClass
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.o2.base.di.Graphs
import sk.o2.radost.App
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.di.AppGraph
import sk.o2.stubserver.StubServer

/**
 * At the start, the app graph's scoped set installs the app's own Coil image loader as
 * Coil's singleton, which the screens' image composables use.
 */
@RunWith(RobolectricTestRunner::class)
class CoilAtStartTest {

    @get:Rule
    val freshGraphs = FreshGraphsRule()

    private val app = ApplicationProvider.getApplicationContext<App>()

    @Test
    fun theStartInstallsTheAppsImageLoader() {
        val initializer = Graphs.get<AppGraph>().scoped.filterIsInstance<CoilInitializer>().single()
        assertSame(initializer.imageLoader, SingletonImageLoader.get(app))
    }

    companion object {
        private lateinit var server: StubServer

        /** Coil keeps its singleton for the process: this class starts from none, as a new process. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            SingletonImageLoader.reset()
            server = StubServer().start()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
        }
    }
}
