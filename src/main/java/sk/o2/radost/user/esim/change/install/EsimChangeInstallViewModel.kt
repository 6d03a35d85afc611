/*
 * Runs the eSIM change install screen. setup() copies the repository's progress into state.
 * startEsimInstallation() runs the install and routes on its result: success makes the done screen
 * the router root, and failure pushes one of two dialogs. isProcessing is set before the install
 * call and cleared after routing, so the UI can show a busy state while the call is suspended.
 */
package sk.o2.radost.user.esim.change.install

import kotlinx.coroutines.launch
import sk.o2.base.NotOk
import sk.o2.base.Ok
import sk.o2.base.ext.resultOf
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.EsimChangeRepository
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.esim.EsimChangeException
import sk.o2.radost.onboarding.esim.manualinstallation.done.DoneErrorDialogFactory
import sk.o2.radost.user.esim.change.done.EsimChangeDoneController

class EsimChangeInstallViewModel(
    initialState: State,
    dispatcherProvider: DispatcherProviderImpl,
    private val repository: EsimChangeRepository,
    val controller: EsimChangeInstallController,
) : BaseViewModel<EsimChangeInstallViewModel.State>(initialState, dispatcherProvider) {

    /**
     * isProcessing spans the install call, and progressPercentage holds the latest value from the
     * progress flow; it is nullable, so a state can carry no progress.
     */
    data class State(
        val isProcessing: Boolean,
        val progressPercentage: Int?,
    )

    override fun setup() {
        scope.launch {
            // collect suspends for as long as the flow emits, so this coroutine stays with the
            // scope, and each emission replaces the previous percentage.
            repository.progressFlow.collect { progress ->
                reduce { it.copy(progressPercentage = progress) }
            }
        }
    }

    fun startEsimInstallation() {
        scope.launch {
            reduce {
                it.copy(isProcessing = true)
            }

            // resultOf turns the install outcome into Ok or NotOk, so a failure is branched on as
            // a value here.
            when (val result = resultOf { repository.install() }) {
                is Ok<*> -> controller.router.setRoot(fadeTransaction(EsimChangeDoneController()))
                is NotOk -> {
                    val exception = result.throwable
                    // Only AutomaticInstallFailed gets the install-specific dialog, built with
                    // this controller; any other throwable goes to the generic error dialog, which
                    // carries the exception.
                    if (exception is EsimChangeException.AutomaticInstallFailed) {
                        controller.router.pushDialogOnce("esim_change_automatic_install_failed", EsimChangeInstallDialogFactory(controller, 1))
                    } else {
                        controller.router.pushDialogOnce("default_error_dialog", DoneErrorDialogFactory(exception, 1))
                    }
                }
            }

            // Cleared after routing in both branches, so a retry from a dialog starts from an idle
            // state.
            reduce {
                it.copy(isProcessing = false)
            }
        }
    }
}
