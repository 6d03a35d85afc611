/*
 * Sets up a face-recognition test in its constructor, in a fixed order. It saves a purchase at the
 * given checkpoint. It then starts a face-recognition transaction on the test server through a
 * ktor client and the same DAO, and stores the person if one is given. Last, it rebuilds the app
 * graph, starts MainActivity and keeps its router. `awaitTop` then polls that router until the
 * wanted screen is on top.
 */
package sk.o2.radost.onboarding.facereco

import android.Manifest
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
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import sk.o2.base.di.GraphStore
import sk.o2.base.di.Graphs
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.facereco.ContractType
import sk.o2.facereco.DocumentCountry
import sk.o2.facereco.DocumentType
import sk.o2.facereco.FaceRecoStarterImpl
import sk.o2.facereco.FaceRecoState
import sk.o2.facereco.FaceRecoStateDao
import sk.o2.facereco.remote.FaceRecoApiClient
import sk.o2.radost.App
import sk.o2.radost.MainActivity
import sk.o2.radost.R
import sk.o2.radost.awaitMain
import sk.o2.radost.di.AppGraph
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.OnboardingFlowStateDao
import sk.o2.stubserver.StubServer

/**
 * The app started from MainActivity with a stored purchase at [checkpoint] of the face check, whose
 * face-recognition transaction was started at the stand-in [server] (as the let's-go screen starts it)
 * and, when given, holds the [person] of the confirmed document; the camera is granted unless
 * [cameraGranted] is false. Run with FreshGraphsRule.
 */
class FaceRecoStart(
    server: StubServer,
    checkpoint: OnboardingFlow.Checkpoint,
    person: FaceRecoState.Person? = null,
    cameraGranted: Boolean = true,
) {

    /**
     * Resolved from the graph that exists before `init` replaces the store; the saved state and
     * the starter both write through this object.
     */
    val dao: OnboardingFlowStateDao = Graphs.get<AppGraph>().onboardingFlowDaoFactory()

    val router: Router

    init {
        val app = ApplicationProvider.getApplicationContext<App>()
        // Saved before the starter runs, so the starter adds its transaction to this state.
        dao.saveState(OnboardingFlow.State(checkpoint = checkpoint))
        // Requests go to the test server's base URL. `ignoreUnknownKeys` lets responses carry
        // fields the models lack.
        val apiClient = FaceRecoApiClient(HttpClient {
            defaultRequest { url(server.baseUrl) }
            install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        })
        // Blocks until the transaction is started, so it exists before the app starts.
        runBlocking {
            // The cast requires this DAO to also implement `FaceRecoStateDao`; otherwise it throws
            // `ClassCastException`.
            FaceRecoStarterImpl(DispatcherProviderImpl(), apiClient, dao as FaceRecoStateDao)
                .start(ContractType("RADOST_IDENTIFICATION", DocumentCountry.SLOVAKIA, DocumentType.IDENTITY_CARD))
        }
        // Only applies when a person is given; `copy` keeps the transaction the starter stored.
        person?.let { (dao as FaceRecoStateDao).update { state -> state.copy(person = it) } }
        Graphs.graphStore = GraphStore()
        app.onCreate()
        // Granted before the activity is built, so the screens see the permission from the start;
        // with `false` it is never granted here.
        if (cameraGranted) shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        router = Conductor.attachRouter(activity, activity.findViewById<ViewGroup>(R.id.controller_container), null)
    }

    /**
     * Returns the top controller once `until` accepts it. An empty back stack or a rejected
     * controller yields null, so polling continues up to the 20_000 limit.
     */
    fun awaitTop(until: (Controller) -> Boolean): Controller =
        awaitMain(20_000) { router.backstack.lastOrNull()?.controller?.takeIf(until) }
}

