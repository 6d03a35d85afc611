/*
 * Handles the dialog's two actions. Each one dismisses the dialog through the controller before
 * navigating on that controller's router. The state class carries no data.
 */
package sk.o2.radost.intro.ui.dialog

import sk.o2.analytics.Analytics
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.base.ui.controllerRegistry

class RetailSimOnboardingDialogViewModel(
    dispatcherProvider: DispatcherProviderImpl,
    val analytics: Analytics,
    val controller: RetailSimOnboardingDialogController,
) : BaseViewModel<RetailSimOnboardingDialogViewModel.State>(
    State.INITIAL,
    dispatcherProvider,
) {

    /**
     * Tracks the activate event, closes this dialog, then pushes the onboarding login controller
     * with a fade transition.
     */
    fun loginOnboarding() {
        analytics.trackEvent("intro_activate", null)
        controller.dismissDialog()
        controller.router.pushController(fadeTransaction(controller.controllerRegistry.provideOnboardingLoginController()))
    }

    /**
     * Closes this dialog and shows the interrupted-onboarding dialog under a fixed tag.
     */
    fun infoClicked() {
        controller.dismissDialog()
        controller.router.pushDialogOnce("onboarding_interrupted") { OnboardingInterruptedDialogController() }
    }

    /**
     * State has no fields, and INITIAL is one shared instance handed to the base class.
     */
    class State {
        companion object {
            val INITIAL = State()
        }
    }
}
