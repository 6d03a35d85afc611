/*
 * Records the user's biometric consent by taking the current onboarding state once and requiring a
 * personal number from its face recognition person. It then writes a GDPR log entry with the
 * consent text and that number, and finally tracks an analytics event.
 */
package sk.o2.radost.onboarding.facereco.facecaptureinstructions

import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.first
import sk.o2.analytics.Analytics
import sk.o2.gdpr.GdprLogEntry
import sk.o2.gdpr.GdprLogger
import sk.o2.radost.onboarding.OnboardingFlowRepository

@Inject
class FaceCaptureApprover(
    private val onboardingFlowRepository: OnboardingFlowRepository,
    private val gdprLogger: GdprLogger,
    private val analytics: Analytics,
) {
    /**
     * The caller's consentText is quoted into the log entry exactly as given.
     */
    suspend fun approve(consentText: String) {
        // This throws IllegalStateException if the state, face state, person or number is null, so
        // nothing is logged or tracked in that case. The value stored here is the personal number.
        val personalName = checkNotNull(onboardingFlowRepository.state.first()?.faceRecoState?.person?.personalNumber) {
            "No personal number available."
        }

        val logEntry = GdprLogEntry(
            params = mapOf(
                "Name of consent" to "Biometric consent",
                "Short text of the consent and URL" to "\"$consentText\"",
                "Submitted state of consent" to "Checked",
                "Identification of the person submitting the form" to "\"$personalName\""
            ),
        )

        // The log is written before the event, so if logging throws, the event is never tracked.
        gdprLogger.log(logEntry)
        analytics.trackEvent("face_consent") { }
    }
}
