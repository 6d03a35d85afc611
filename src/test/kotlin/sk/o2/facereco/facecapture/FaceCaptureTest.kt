/*
 * Drives FaceCaptureViewModel directly and, in two further tests, the whole selfie screen through
 * FaceRecoStart, against the server from WithStubServer. The first test starts a transaction and
 * hands the model a captured bitmap while the server allows no attempts, reaching the
 * attempts-exceeded screen. It then raises the limit, retries, and expects the liveness
 * instructions. The model saves each step's checkpoint in the onboarding DAO, which also stores
 * the face-recognition state, and reports screens through a navigator that records them in opened.
 * await advances the main looper until a condition holds.
 */
package sk.o2.facereco.facecapture

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.bribetra.dot.face.autocapture.FaceAutoCaptureFragment
import com.bribetra.dot.face.autocapture.FaceAutoCaptureResult
import io.ktor.client.HttpClient
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import sk.o2.base.di.Graphs
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.facereco.ContractType
import sk.o2.facereco.DocumentCountry
import sk.o2.facereco.DocumentType
import sk.o2.facereco.FaceRecoStarterImpl
import sk.o2.facereco.FaceRecoStateDao
import sk.o2.facereco.facecapture.di.FaceCaptureViewModelFactory
import sk.o2.facereco.remote.FaceRecoApiClient
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.base.ui.systempermissions.CameraPermissionsDialogController
import sk.o2.radost.di.AppGraph
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.OnboardingFlowRepository
import sk.o2.radost.onboarding.facereco.FaceRecoStart
import sk.o2.radost.onboarding.facereco.livenesscheckinstructions.LivenessCheckInstructionsController
import sk.o2.sqldelight.DaoTransactor
import sk.o2.stubserver.FaceRecoArea
import sk.o2.stubserver.WithStubServer

/**
 * The selfie the capture took goes to the backend; a confirmed face moves the purchase on
 * to the liveness instructions, and no attempts left leads to the attempts-exceeded screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FaceCaptureTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule(faceEngineStarted = true)

    private val opened = mutableListOf<String>()

    /**
     * Each requested screen is recorded, so the test can check the target and that nothing else
     * was opened.
     */
    private val navigator = object : FaceCaptureNavigator {
        override fun exit() { opened += "exit" }
        override fun showCameraPermissionDeniedDialog() { opened += "permission" }
        override fun openLivenessCheckInstructions() { opened += "livenessCheckInstructions" }
        override fun openAttemptsExceeded() { opened += "attemptsExceeded" }
    }

    @Test
    fun confirmedSelfieMovesOnToLivenessAndNoAttemptsLeftStopsTheFlow() {
        val dao = Graphs.get<AppGraph>().onboardingFlowDaoFactory()
        // An empty onboarding state is saved first, so the starter has a state to put the
        // transaction into.
        dao.saveState(OnboardingFlow.State())
        val stateDao = dao as FaceRecoStateDao
        val apiClient = FaceRecoApiClient(HttpClient {
            defaultRequest { url(server.baseUrl) }
            install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        })
        runBlocking {
            FaceRecoStarterImpl(DispatcherProviderImpl(), apiClient, stateDao)
                .start(ContractType("RADOST_IDENTIFICATION", DocumentCountry.SLOVAKIA, DocumentType.IDENTITY_CARD))
        }
        val passThrough = object : DaoTransactor {
            override fun <T> transaction(body: () -> T): T = body()
        }
        val model = FaceCaptureViewModelFactory(DispatcherProviderImpl(), apiClient, stateDao, OnboardingFlowRepository(dao, passThrough))
            .create(navigator)
        model.initialize()
        // initialize saves FACE_CAPTURE as the checkpoint at once, so no waiting is needed before
        // this check.
        assertEquals(OnboardingFlow.Checkpoint.FACE_CAPTURE, dao.loadState()!!.checkpoint)
        // The 16×16 ARGB bitmap is wrapped as the SDK's capture result and handed to the model
        // twice below.
        val selfie = FaceAutoCaptureResult(Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888))

        // With no attempts allowed, the first selfie is answered with attempts exceeded, which
        // also sets the ATTEMPTS_EXCEEDED checkpoint.
        server.area<FaceRecoArea>().maxAttempts = 0
        model.onFaceCaptureSuccessful(selfie)
        // The upload and the navigation run through the main looper, so the test must wait before
        // checking.
        await { opened.isNotEmpty() }
        assertEquals(listOf("attemptsExceeded"), opened)
        assertEquals(OnboardingFlow.Checkpoint.ATTEMPTS_EXCEEDED, dao.loadState()!!.checkpoint)

        // opened is cleared so the second check sees only the screens opened after the retry.
        opened.clear()
        server.area<FaceRecoArea>().maxAttempts = 3
        // Retrying returns the model to Capturing without waiting, ready for another selfie.
        model.onRetryRequested()
        assertEquals(FaceCaptureViewModel.State.Capturing, model.state.value)
        model.onFaceCaptureSuccessful(selfie)
        await { opened.isNotEmpty() }

        assertEquals(listOf("livenessCheckInstructions"), opened)
        assertEquals(OnboardingFlow.Checkpoint.LIVENESS_CHECK_INSTRUCTIONS, dao.loadState()!!.checkpoint)
        // After the verified answer the model stays in Captured, with a Verified check state.
        assertEquals(FaceCaptureViewModel.State.CheckState.Checked.Verified, (model.state.value as FaceCaptureViewModel.State.Captured).checkState)
    }

    /** The face capture view of the selfie screen takes the picture; the backend confirms it and the flow moves on. */
    @Test
    fun theCaptureViewTakesTheSelfieAndTheFlowMovesOn() {
        // This opens the onboarding at the FACE_CAPTURE checkpoint; with the camera granted, the
        // screen's capture view takes the selfie by itself.
        val start = FaceRecoStart(server, OnboardingFlow.Checkpoint.FACE_CAPTURE)

        start.awaitTop { it is LivenessCheckInstructionsController }
        assertEquals(OnboardingFlow.Checkpoint.LIVENESS_CHECK_INSTRUCTIONS, start.dao.loadState()!!.checkpoint)
        // A face stored on the server's only transaction shows that the selfie was sent before the
        // flow moved on.
        assertTrue(server.area<FaceRecoArea>().transactions.values.single().face != null)
    }

    /** The selfie screen hosts the SDK's face capture view, which reports a camera the app may not use. */
    @Test
    fun captureViewReportsADeniedCamera() {
        // With cameraGranted set to false, the capture view reports the camera as unavailable and
        // the permission dialog comes on top.
        val start = FaceRecoStart(server, OnboardingFlow.Checkpoint.FACE_CAPTURE, cameraGranted = false)

        start.awaitTop { it is CameraPermissionsDialogController }
        val activity = start.router.activity as FragmentActivity
        // The SDK's capture fragment is still attached to the activity while the dialog shows.
        assertTrue(activity.supportFragmentManager.fragments.any { it is FaceAutoCaptureFragment })
    }

    /**
     * The same wait loop: it idles the main looper every 20 ms for up to 10 seconds, then asserts
     * the condition.
     */
    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }
}
