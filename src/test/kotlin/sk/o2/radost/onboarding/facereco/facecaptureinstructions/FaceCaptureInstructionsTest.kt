package sk.o2.radost.onboarding.facereco.facecaptureinstructions

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.o2.facereco.FaceRecoState
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.R
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.facereco.FaceRecoStart
import sk.o2.radost.onboarding.facereco.facecapture.FaceCaptureController
import sk.o2.radost.onboarding.facereco.livenesscheckinstructions.LivenessCheckInstructionsController
import sk.o2.stubserver.SettingsArea
import sk.o2.stubserver.WithStubServer
import sk.o2.text.Texts

/**
 * The app resumed at the face capture instructions shows them; the customer's biometric
 * consent is written to the backend's GDPR audit log under the personal number of the reviewed
 * document, and the face capture replaces the instructions.
 */
@RunWith(RobolectricTestRunner::class)
class FaceCaptureInstructionsTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule(faceEngineStarted = true)

    @Test
    fun consentIsLoggedAndTheFaceCaptureFollows() {
        val person = FaceRecoState.Person("Jana", "Nová", "900101/0007")
        val start = FaceRecoStart(server, OnboardingFlow.Checkpoint.FACE_CAPTURE_INSTRUCTIONS, person)
        val instructions = start.awaitTop { it is FaceCaptureInstructionsController } as FaceCaptureInstructionsController
        val consent = Texts.getText(R.string.o2_biometric_face_biometric_consent_header)

        instructions.viewModel.continueClicked(consent)

        start.awaitTop { it is FaceCaptureController }
        assertEquals(1, start.router.backstackSize)
        val logged = server.area<SettingsArea>().gdprLog.single()["payload"]!!
        assertTrue(logged, "Name of consent: Biometric consent" in logged && "\"900101/0007\"" in logged && consent in logged)
        // the capture view takes the selfie: the test ends once the flow has moved on
        start.awaitTop { it is LivenessCheckInstructionsController }
    }
}
