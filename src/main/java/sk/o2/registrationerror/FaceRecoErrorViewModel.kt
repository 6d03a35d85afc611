/*
 * Handles the error screen's actions. Back sends an exit analytics event and then notifies the
 * onboarding flow. Retry calls the same flow method without analytics, and cancel logs the
 * onboarding user out. Each suspend call runs in the view model's coroutine scope.
 */
package sk.o2.registrationerror

import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.base.DispatcherProvider
import sk.o2.base.ui.BaseViewModel
import sk.o2.radost.auth.OnboardingLogouter
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.analyticsName

internal class FaceRecoErrorViewModel(
    dispatcherProvider: DispatcherProvider,
    private val exitVia: OnboardingFlow.ExitVia,
    private val statusCode: Int,
    private val onboardingFlow: OnboardingFlow,
    private val onboardingLogouter: OnboardingLogouter,
    private val analytics: Analytics,
) : BaseViewModel(State, dispatcherProvider) {

    override fun onCleared() {}

    fun trackExitAnalytics() {
        // Only status 404 maps to "expired"; every other code reports "system-error".
        val expired = if (statusCode == 404) "expired" else "system-error"
        // No event is sent when the exit route has no analytics name.
        exitVia.analyticsName()?.let { analyticsName ->
            analytics.trackEvent(analyticsName) {
                set("result", expired)
            }
        }
    }

    fun backClicked() {
        trackExitAnalytics()
        scope.launch {
            onboardingFlow.faceRecoErrorBackClicked()
        }
    }

    fun retry() = scope.launch {
        onboardingFlow.faceRecoErrorBackClicked()
    }

    fun cancel() = scope.launch {
        onboardingLogouter.logout()
    }

    object State
}
