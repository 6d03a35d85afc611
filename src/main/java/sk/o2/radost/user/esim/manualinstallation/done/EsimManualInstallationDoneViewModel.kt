/*
 * Drives the final step of a manual eSIM install by streaming the activation code into state. When
 * the user presses continue, it finishes activation through the repository. On success it posts an
 * in-app notification and replaces the back stack with the main controller. On failure it shows an
 * error dialog, and all of this navigation goes through the held controller's router.
 */
package sk.o2.radost.user.esim.manualinstallation.done

import kotlinx.coroutines.launch
import sk.o2.base.NotOk
import sk.o2.base.Ok
import sk.o2.base.ext.resultOf
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.clipboard.AndroidClipboardHelper
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.R
import sk.o2.radost.SubscriberEsimManualInstallRepository
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.base.ui.controllerRegistry
import sk.o2.radost.onboarding.esim.manualinstallation.done.DoneErrorDialogFactory
import sk.o2.radost.user.InAppNotificationsStore

class EsimManualInstallationDoneViewModel(
    initialState: State,
    dispatcherProvider: DispatcherProviderImpl,
    private val clipboardHelper: AndroidClipboardHelper,
    private val subscriberRepository: SubscriberEsimManualInstallRepository,
    private val inAppNotificationsStore: InAppNotificationsStore,
    private val controller: EsimManualInstallationDoneController,
) : BaseViewModel<EsimManualInstallationDoneViewModel.State>(
    initialState = initialState,
    dispatcherProvider = dispatcherProvider,
) {

    override fun setup() {
        scope.launch {
            // Each emitted code replaces pukCode in state for as long as the scope stays active.
            subscriberRepository.observeActivationCode().collect { pukCode ->
                reduce {
                    it.copy(pukCode = pukCode)
                }
            }
        }
    }

    fun copyPukCode(pukCode: String) {
        clipboardHelper.copyText(pukCode)
    }

    fun finish() {
        // Ignores taps while a finish is in flight, so a single continue press leads to a single
        // activation request.
        if (state.value.isProcessing == true) return
        reduce { it.copy(isProcessing = true) }
        scope.launch {
            try {
                finishEsimActivation()
            } finally {
                reduce { it.copy(isProcessing = false) }
            }
        }
    }

    private suspend fun finishEsimActivation() {
        // Only Ok and NotOk are handled, and NotOk carries the throwable that is passed on to the
        // error dialog.
        when (val result = resultOf { subscriberRepository.finishEsimActivation() }) {
            is Ok<*> -> {
                inAppNotificationsStore.submit(
                    InAppNotificationsStore.Request(
                        R.string.subscriber_esim_install_done_inAppNotification_title,
                        R.string.subscriber_esim_install_done_inAppNotification_message,
                    ),
                )
                // setRoot replaces the whole back stack, so pressing back from the main screen
                // cannot return to the install flow.
                controller.router.setRoot(
                    fadeTransaction(controller.controllerRegistry.provideMainController()),
                )
            }
            is NotOk -> {
                // The dialog is keyed by a fixed tag, and its factory receives the failure's
                // throwable along with the value 3.
                controller.router.pushDialogOnce(
                    "default_error_dialog",
                    factory = DoneErrorDialogFactory(result.throwable, 3),
                )
            }
        }
    }

    data class State(
        val pukCode: String?,
        val isProcessing: Boolean,
    )
}
