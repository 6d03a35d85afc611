package sk.o2.radost.onboarding.facereco.livenesscheck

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
import sk.o2.facereco.ImageBytes
import sk.o2.facereco.livenesscheck.LivenessCheckViewModel.State
import sk.o2.facereco.remote.FaceRecoApiClient
import sk.o2.radost.App
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.MainActivity
import sk.o2.radost.R
import sk.o2.radost.di.AppGraph
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.facereco.attemptsexceeded.AttemptsExceededController
import sk.o2.radost.onboarding.facereco.biometriccheck.BiometricCheckController
import sk.o2.stubserver.FaceRecoArea
import sk.o2.stubserver.StubServer

/**
 * Job 9.7: the app resumed at the liveness check loads the path; frames that miss the path are not
 * verified and a retry takes a new path, frames along it move on to the biometric check. Once no
 * attempt is left the attempts-exceeded screen follows.
 */
@RunWith(RobolectricTestRunner::class)
class LivenessCheckTest {

    @get:Rule
    val freshGraphs = FreshGraphsRule()

    @Test
    fun framesAlongThePathLeadToTheBiometricCheck() {
        val router = startAtLivenessCheck()
        val model = (awaitTop(router) { it is LivenessCheckController } as LivenessCheckController).viewModel
        val path = (await { model.state.value as? State.SegmentsGenerating }).path
        assertEquals(4, path.segments.size)

        // the capture view hands one frame fewer than the path has segments
        LivenessCheckSegmentsListener(model)(frames(path.segments.size - 1))
        await { (model.state.value as? State.SegmentsGenerated)?.checkState as? State.CheckState.Checked.NotVerified }

        LivenessCheckRetry(model)()
        val newPath = (await { model.state.value as? State.SegmentsGenerating }).path
        LivenessCheckSegmentsListener(model)(frames(newPath.segments.size))

        awaitTop(router) { it is BiometricCheckController }
    }

    @Test
    fun noAttemptLeftOpensTheAttemptsExceededScreen() {
        val router = startAtLivenessCheck()
        val model = (awaitTop(router) { it is LivenessCheckController } as LivenessCheckController).viewModel
        await { model.state.value as? State.SegmentsGenerating }
        server.area<FaceRecoArea>().maxAttempts = 1

        LivenessCheckSegmentsListener(model)(frames(1))

        awaitTop(router) { it is AttemptsExceededController }
    }

    private fun startAtLivenessCheck(): Router {
        server.area<FaceRecoArea>().maxAttempts = 3
        val app = ApplicationProvider.getApplicationContext<App>()
        val dao = Graphs.get<AppGraph>().onboardingFlowDaoFactory()
        dao.saveState(OnboardingFlow.State(checkpoint = OnboardingFlow.Checkpoint.LIVENESS_CHECK))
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
        return Conductor.attachRouter(activity, activity.findViewById<ViewGroup>(R.id.controller_container), null)
    }

    /** What the camera takes along the path: JPEG frames. */
    private fun frames(count: Int) = List(count) {
        ImageBytes(byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xE0.toByte(), it.toByte()))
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
