package sk.o2.verification

// Triggers the backwards transition of the onboarding flow.
class BackClickAction(private val viewModel: VerificationViewModel) {

	/**
	 * Suspending, so it must be called from a coroutine; it only forwards to onboardingFlow.
	 */
	suspend fun run() {
		viewModel.onboardingFlow.faceConfirmedBackClicked()
	}
}
