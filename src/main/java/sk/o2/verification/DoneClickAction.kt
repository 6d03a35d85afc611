package sk.o2.verification

// Continues the onboarding flow after the face was confirmed.
class DoneClickAction(private val viewModel: VerificationViewModel) {

	/**
	 * Suspending, so it must be called from a coroutine; it only forwards to onboardingFlow.
	 */
	suspend fun run() {
		viewModel.onboardingFlow.faceConfirmedActionClicked()
	}
}
