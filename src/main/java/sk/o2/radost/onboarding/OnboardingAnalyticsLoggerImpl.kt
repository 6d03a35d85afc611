/*
 * Reports face-recognition screen views to analytics during onboarding. It maps each
 * FaceRecoLogger screen to a fixed Slovak screen name and sends it under the "order" content
 * group. It is bound as the FaceRecoLogger for OnboardingScope.
 */
package sk.o2.radost.onboarding

import sk.o2.onboarding.di.OnboardingScope

import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import sk.o2.analytics.Analytics
import sk.o2.facereco.FaceRecoLogger

@ContributesBinding(OnboardingScope::class)
@Inject
class OnboardingAnalyticsLoggerImpl(
    private val analytics: Analytics
) : FaceRecoLogger {
    override fun logScreen(screen: FaceRecoLogger.Screen) {
        // The when covers all four screens, so it yields a name for each one; a new enum value
        // would need its own branch here.
        val screenFromOnboarding = when (screen) {
            FaceRecoLogger.Screen.INTROPAGE -> "Naskenuj prvú stranu občianskeho preukazu"
            FaceRecoLogger.Screen.RESULT -> "Skontroluj si, či všetko sedí!"
            FaceRecoLogger.Screen.TURN_FACE_AWAY -> "Nehýb sa!"
            FaceRecoLogger.Screen.FOLLOW_CIRCLE -> "Teraz sleduj objekt"
        }
        analytics.sendScreenView(
            screen = screenFromOnboarding,
            contentGroup = "order"
        )
    }
}
