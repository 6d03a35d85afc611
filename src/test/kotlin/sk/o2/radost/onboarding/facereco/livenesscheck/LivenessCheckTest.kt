package sk.o2.radost.onboarding.facereco.livenesscheck

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import sk.o2.facereco.ImageBytes
import sk.o2.facereco.livenesscheck.LivenessCheckViewModel.State
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.base.ui.systempermissions.CameraPermissionsDialogController
import sk.o2.radost.awaitMain
import sk.o2.radost.composeDispatcherAfterEarlierTests
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.facereco.FaceRecoStart
import sk.o2.radost.onboarding.facereco.attemptsexceeded.AttemptsExceededController
import sk.o2.radost.onboarding.facereco.biometriccheck.BiometricCheckController
import sk.o2.radost.purchase.start.alternative.PurchaseAlternativeStartDialogController
import sk.o2.stubserver.FaceRecoArea
import sk.o2.stubserver.WithStubServer

/**
 * The app resumed at the liveness check loads the path; frames that miss the path are not
 * verified and a retry takes a new path, whose frames the SDK's liveness view takes along it and
 * hands over, which moves on to the biometric check. Once no
 * attempt is left the attempts-exceeded screen follows: the purchase resumes there, and it
 * offers verification at delivery.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LivenessCheckTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule(faceEngineStarted = true)

    @Test
    fun framesAlongThePathLeadToTheBiometricCheck() {
        composeDispatcherAfterEarlierTests()
        val start = startAtLivenessCheck()
        val model = (start.awaitTop { it is LivenessCheckController } as LivenessCheckController).viewModel
        val path = (awaitMain { model.state.value as? State.SegmentsGenerating }).path
        assertEquals(4, path.segments.size)

        // the capture view hands one frame fewer than the path has segments
        LivenessCheckSegmentsListener(model)(frames(path.segments.size - 1))
        awaitMain { (model.state.value as? State.SegmentsGenerated)?.checkState as? State.CheckState.Checked.NotVerified }

        LivenessCheckRetry(model)()
        awaitMain { model.state.value as? State.SegmentsGenerating }

        start.awaitTop { it is BiometricCheckController }
        assertTrue(server.area<FaceRecoArea>().transactions.getValue(start.dao.loadState()!!.faceRecoState!!.tid.value).livenessPassed)
    }

    @Test
    fun noAttemptLeftOffersVerificationAtDelivery() {
        val start = startAtLivenessCheck()
        val model = (start.awaitTop { it is LivenessCheckController } as LivenessCheckController).viewModel
        awaitMain { model.state.value as? State.SegmentsGenerating }
        server.area<FaceRecoArea>().maxAttempts = 1

        LivenessCheckSegmentsListener(model)(frames(1))

        val attemptsExceeded = start.awaitTop { it is AttemptsExceededController } as AttemptsExceededController
        awaitMain { start.dao.loadState()?.checkpoint?.takeIf { it == OnboardingFlow.Checkpoint.ATTEMPTS_EXCEEDED } }

        attemptsExceeded.viewModel.onAlternativeStartClick()
        start.awaitTop { it is PurchaseAlternativeStartDialogController }
    }

    /** The liveness view reports a camera the app may not use: the check stops and the denial sheet opens. */
    @Test
    fun theLivenessViewReportsADeniedCamera() {
        composeDispatcherAfterEarlierTests()
        val start = startAtLivenessCheck(cameraGranted = false)

        start.awaitTop { it is CameraPermissionsDialogController }
        val check = start.router.backstack.first { it.controller is LivenessCheckController }.controller as LivenessCheckController
        assertTrue(check.viewModel.state.value is State.SegmentsGeneratingFailed)
    }

    private fun startAtLivenessCheck(cameraGranted: Boolean = true): FaceRecoStart {
        server.area<FaceRecoArea>().maxAttempts = 3
        return FaceRecoStart(server, OnboardingFlow.Checkpoint.LIVENESS_CHECK, cameraGranted = cameraGranted)
    }

    /** What the camera takes along the path: JPEG frames. */
    private fun frames(count: Int) = List(count) {
        ImageBytes(byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xE0.toByte(), it.toByte()))
    }
}
