package sk.o2.radost.onboarding.facereco.livenesscheckinstructions

import android.Manifest
import android.os.Looper
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import io.ktor.client.HttpClient
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.o2.base.di.GraphStore
import sk.o2.base.di.Graphs
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.facereco.ContractType
import sk.o2.facereco.DocumentCountry
import sk.o2.facereco.DocumentType
import sk.o2.facereco.FaceRecoStarterImpl
import sk.o2.facereco.FaceRecoStateDao
import sk.o2.facereco.remote.FaceRecoApiClient
import sk.o2.radost.App
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.MainActivity
import sk.o2.radost.R
import sk.o2.radost.di.AppGraph
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.facereco.livenesscheck.LivenessCheckController
import sk.o2.stubserver.StubServer

/**
 * Job 9.6: the app resumed at the liveness instructions shows them; going on opens the liveness
 * check, which becomes the step the purchase resumes at.
 */
@RunWith(RobolectricTestRunner::class)
class LivenessCheckInstructionsTest {

    @get:Rule
    val freshGraphs = FreshGraphsRule()

    @Test
    fun goingOnOpensTheLivenessCheck() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val dao = Graphs.get<AppGraph>().onboardingFlowDaoFactory()
        dao.saveState(OnboardingFlow.State(checkpoint = OnboardingFlow.Checkpoint.LIVENESS_CHECK_INSTRUCTIONS))
        val apiClient = FaceRecoApiClient(HttpClient {
            defaultRequest { url(server.baseUrl) }
            install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        })
        runBlocking {
            FaceRecoStarterImpl(DispatcherProviderImpl(), apiClient, dao as FaceRecoStateDao)
                .start(ContractType("RADOST_IDENTIFICATION", DocumentCountry.SLOVAKIA, DocumentType.IDENTITY_CARD))
        }
        Graphs.graphStore = GraphStore()
        app.onCreate()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val router = Conductor.attachRouter(activity, activity.findViewById<ViewGroup>(R.id.controller_container), null)
        val instructions = awaitTop(router) { it is LivenessCheckInstructionsController } as LivenessCheckInstructionsController

        OpenLivenessCheckAction(instructions.viewModel)()

        awaitTop(router) { it is LivenessCheckController }
        await { dao.loadState()?.checkpoint?.takeIf { it == OnboardingFlow.Checkpoint.LIVENESS_CHECK } }
        assertEquals(OnboardingFlow.Checkpoint.LIVENESS_CHECK, dao.loadState()!!.checkpoint)
    }

    /** Runs the main looper one task at a time (the screens' animations never let it idle). */
    private fun <T : Any> await(value: () -> T?): T {
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            value()?.let { return it }
            if (looper.isIdle) Thread.sleep(10) else looper.runOneTask()
        }
        error("Timed out: ${value()}")
    }

    private fun awaitTop(router: Router, until: (Controller) -> Boolean): Controller =
        await { router.backstack.lastOrNull()?.controller?.takeIf(until) }

    companion object {
        private lateinit var server: StubServer

        /** The stand-in server runs before Robolectric creates App, which reads its URL. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StubServer().start()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
        }
    }
}
