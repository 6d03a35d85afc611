package sk.o2.radost.onboarding

internal object FaceCaptureBackClickedNavigate : (OnboardingNavigator) -> Unit {
    /**
     * Back from face capture uses exit, unlike the exitFlow used when attempts run out.
     */
    override fun invoke(navigator: OnboardingNavigator) {
        // Second parameter keeps its default value
        navigator.showOnboardingExitDialog(OnboardingFlow.ExitVia.FACE_CAPTURE)
    }
}
