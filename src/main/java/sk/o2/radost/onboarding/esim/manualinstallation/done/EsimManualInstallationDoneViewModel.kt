/*
 * Holds the state of the manual-installation-done screen and drives its finish action. setup
 * subscribes to the repository's PUK code and copies each value into state. finishEsimActivation
 * calls the repository, then starts the login flow on success, logging out when the flow reports
 * true. On failure it pushes a dialog on the controller's router. In both cases it clears the
 * processing flag at the end. PUK copies go straight to the clipboard helper.
 */
package sk.o2.radost.onboarding.esim.manualinstallation.done

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import sk.o2.auth.uiflow.login.LoginFlowLauncher
import sk.o2.base.NotOk
import sk.o2.base.Ok
import sk.o2.base.ext.resultOf
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.clipboard.AndroidClipboardHelper
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.OnboardingEsimManualInstallRepository
import sk.o2.radost.auth.OnboardingLogouter
import sk.o2.radost.onboarding.data.EsimNotActivatedYetException
import sk.o2.radost.ui.esim.dialog.notactivatedyet.EsimNotActivatedYetDialogController

class EsimManualInstallationDoneViewModel(
    initialState: EsimManualInstallationDoneViewModel.State,
    dispatcherProvider: DispatcherProviderImpl,

    val clipboardHelper: AndroidClipboardHelper,
    val repository: OnboardingEsimManualInstallRepository,
    val loginFlowLauncher: LoginFlowLauncher,
    val onboardingLogouter: OnboardingLogouter,
    val controller: EsimManualInstallationDoneController,
) : BaseViewModel<EsimManualInstallationDoneViewModel.State>(initialState, dispatcherProvider) {

    override fun setup() {
        scope.launch {
            // Runs for the life of scope; each emitted PUK, null included, replaces the previous
            // one in state.
            repository.observePukCode().collect { pukCode ->
                reduce { it.copy(pukCode = pukCode) }
            }
        }
    }

    fun copyToClipboard(text: String) {
        clipboardHelper.copyText(text)
    }

    fun finishEsimActivation() {
        // Ignore clicks while an activation is already in progress
        if (state.value.isProcessing) return
        // UNDISPATCHED runs up to the first suspension at once, so isProcessing is already set
        // when this click call returns and a second click hits the guard.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            reduce { it.copy(isProcessing = true) }
            // The outcome is branched below: Ok on success, NotOk carrying the throwable on
            // failure.
            val result = resultOf { repository.finishEsimActivation() }
            when (result) {
                is Ok<*> -> {
                    // Logout runs only when launchFlow returns true.
                    if (loginFlowLauncher.launchFlow()) {
                        onboardingLogouter.logout()
                    }
                }
                is NotOk -> {
                    val exception = result.throwable
                    // The not-activated-yet case gets its own dialog; every other failure uses the
                    // generic error dialog under a separate tag.
                    if (exception is EsimNotActivatedYetException) {
                        val router = controller.router
                        router.pushDialogOnce("esim_not_activated_yet") { EsimNotActivatedYetDialogController() }
                    } else {
                        val router = controller.router
                        router.pushDialogOnce("default_error_dialog", DoneErrorDialogFactory(exception, 2))
                    }
                }
            }
            // Reached after either branch and re-enables the continue action.
            reduce { it.copy(isProcessing = false) }
        }
    }

    /**
     * pukCode stays null until the repository emits one.
     */
    data class State(val pukCode: String?, val isProcessing: Boolean)
}
