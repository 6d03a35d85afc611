package sk.o2.radost.intro.ui.dialog

import sk.o2.analytics.Analytics
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.base.ui.controllerRegistry

/**
 * The dialog has no state of its own; State is a single object.
 */
class OnboardingInterruptedDialogViewModel(
    dispatcherProvider: DispatcherProviderImpl,
    val analytics: Analytics,
    val controller: OnboardingInterruptedDialogController,
) : BaseViewModel<OnboardingInterruptedDialogViewModel.State>(
    initialState = OnboardingInterruptedDialogViewModel.State,
    dispatcherProvider = dispatcherProvider,
) {

    /**
     * Tracks the event, closes the sheet, then pushes the SIM activation controller (the
     * alternative onboarding login), wrapped in a fade transaction.
     */
    fun loginOnboarding() {
        analytics.trackEvent("intro_activate_alternative", null)
        controller.dismissDialog()
        controller.router.pushController(fadeTransaction(controller.controllerRegistry.provideOnboardingAlternativeLoginController()))
    }

    object State
}
