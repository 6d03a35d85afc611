package sk.o2.radost.onboarding

/**
 * Accepts any Throwable, not only Exception; otherwise exits like livenessFetchFailed.
 */
internal suspend fun OnboardingFlow.livenessFetchPathFailed(throwable: Throwable) {
    handle {
        navigate { exitWithError(OnboardingFlow.ExitVia.LIVENESS, throwable) }
    }
}
