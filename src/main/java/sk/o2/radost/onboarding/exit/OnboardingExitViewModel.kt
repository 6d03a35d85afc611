/*
 * Handles the exit dialog's actions, reading state that holds the screen the exit started from and
 * an optional analytics event name that overrides the default one. Connecting closes this dialog
 * and pushes a connect dialog on the same router, passing both state values on. Exiting tracks an
 * event when a name is found, then logs out. Dismissing only closes the dialog.
 */
package sk.o2.radost.onboarding.exit

import sk.o2.analytics.Analytics
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.auth.OnboardingLogouter
import sk.o2.radost.base.OnboardingExitSourceScreen

class OnboardingExitViewModel(
    initialState: State,
    dispatcherProvider: DispatcherProviderImpl,
    val onboardingLogouter: OnboardingLogouter,
    val exitDialogController: OnboardingExitDialogController,
    val analytics: Analytics,
) : BaseViewModel<OnboardingExitViewModel.State>(initialState, dispatcherProvider) {

    fun connectClick() {
        val exitVia = state.value.exitVia
        val overriddenEventName = state.value.overriddenEventName
        exitDialogController.dismissDialog()
        exitDialogController.router.pushDialogOnce("connect_dialog") {
            OnboardingConnectDialogController(
                exitVia = exitVia,
                overriddenEventName = overriddenEventName
            )
        }
    }

    fun dismissClick() {
        exitDialogController.dismissDialog()
    }

    fun exitClick() {
        val exitVia = state.value.exitVia
        // The override wins over the name derived from exitVia. When both are null, nothing is
        // tracked, yet logout still runs.
        val eventName = state.value.overriddenEventName ?: exitVia.toEventName()
        eventName?.let {
            analytics.trackEvent(eventName) {}
        }

        onboardingLogouter.logout()
    }

    data class State(
        val exitVia: OnboardingExitSourceScreen,
        val overriddenEventName: String?,
    )
}
