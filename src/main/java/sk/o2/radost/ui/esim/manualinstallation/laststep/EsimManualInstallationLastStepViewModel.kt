/*
 * Drives the last step of manual eSIM installation: click handlers forward to an injected
 * navigator or chat launcher, and finishing the install runs in the base class's scope while
 * State.isProcessing marks the request in flight. The outcome of the repository call picks the
 * next screen.
 */
package sk.o2.radost.ui.esim.manualinstallation.laststep

import kotlinx.coroutines.launch
import sk.o2.base.NotOk
import sk.o2.base.Ok
import sk.o2.base.ext.resultOf
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.chat.UnauthorizedChatLauncher
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.esim.EsimChangeException
import sk.o2.radost.esim.EsimManualInstallRepository

class EsimManualInstallationLastStepViewModel(
    initialState: State,
    dispatcherProvider: DispatcherProviderImpl,
    private val chatLauncher: UnauthorizedChatLauncher,
    private val installRepository: EsimManualInstallRepository,
    private val navigator: EsimManualInstallationLastStepNavigator,
) : BaseViewModel<EsimManualInstallationLastStepViewModel.State>(initialState, dispatcherProvider) {

    fun chatClicked() {
        scope.launch {
            chatLauncher.launchChat()
        }
    }

    fun finishInstallationClicked() {
        scope.launch {
            reduce { it.copy(isProcessing = true) }

            // Success goes to done, the three listed EsimChangeException cases go to continue, and
            // every other failure goes to chat.
            when (val result = resultOf { installRepository.finishManualInstall() }) {
                is Ok<*> -> navigator.onDoneClick()
                is NotOk -> when (result.throwable) {
                    is EsimChangeException.EsimNotFound,
                    is EsimChangeException.PukMismatch,
                    is EsimChangeException.IncorrectProcessState,
                    -> navigator.onContinueClick()
                    else -> {
                        navigator.onChatClick()
                    }
                }
            }

            // Runs after whichever navigator call the result picked, so isProcessing stays true
            // until navigation has been requested.
            reduce { it.copy(isProcessing = false) }
        }
    }

    fun backClicked() {
        navigator.onBackClick()
    }

    /**
     * Same destination as a successful finish, but without calling the repository.
     */
    fun doneClicked() {
        navigator.onDoneClick()
    }

    data class State(val isProcessing: Boolean)
}
