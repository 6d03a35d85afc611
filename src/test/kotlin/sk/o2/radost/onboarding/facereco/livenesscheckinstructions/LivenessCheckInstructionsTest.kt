/*
 * Checks under Robolectric, against the stub server, that a purchase resumed at the
 * liveness-instructions checkpoint shows that screen. It then checks that the screen's
 * open-liveness action does two things: it pushes the liveness-check screen, and it moves the
 * stored checkpoint on to LIVENESS_CHECK.
 */
package sk.o2.radost.onboarding.facereco.livenesscheckinstructions

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.awaitMain
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.facereco.FaceRecoStart
import sk.o2.radost.onboarding.facereco.livenesscheck.LivenessCheckController
import sk.o2.stubserver.WithStubServer

/**
 * The app resumed at the liveness instructions shows them; going on opens the liveness
 * check, which becomes the step the purchase resumes at.
 */
@RunWith(RobolectricTestRunner::class)
class LivenessCheckInstructionsTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule(faceEngineStarted = true)

    @Test
    fun goingOnOpensTheLivenessCheck() {
        // The start is given the stub server and the checkpoint to resume at; its awaitTop and dao
        // are what the test uses afterwards.
        val start = FaceRecoStart(server, OnboardingFlow.Checkpoint.LIVENESS_CHECK_INSTRUCTIONS)
        val instructions = start.awaitTop { it is LivenessCheckInstructionsController } as LivenessCheckInstructionsController

        OpenLivenessCheckAction(instructions.viewModel)()

        start.awaitTop { it is LivenessCheckController }
        // The checkpoint is written after the navigation. takeIf yields null for any other
        // checkpoint, so awaitMain gets a value only once the stored state says LIVENESS_CHECK.
        awaitMain { start.dao.loadState()?.checkpoint?.takeIf { it == OnboardingFlow.Checkpoint.LIVENESS_CHECK } }
        assertEquals(OnboardingFlow.Checkpoint.LIVENESS_CHECK, start.dao.loadState()!!.checkpoint)
    }
}
