/*
 * Holds the state of the eSIM change completion screen, which is only the PUK code. It also
 * exposes the clipboard helper, the notification store and the controller, which the screen's
 * action classes call directly.
 */
package sk.o2.radost.user.esim.change.done

import kotlinx.coroutines.launch
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.clipboard.AndroidClipboardHelper
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.SubscriberEsimManualInstallRepository
import sk.o2.radost.user.InAppNotificationsStore

class EsimChangeDoneViewModel(
    initialState: EsimChangeDoneViewModel.State,
    dispatcherProvider: DispatcherProviderImpl,
    val clipboardHelper: AndroidClipboardHelper,
    val esimManualInstallRepository: SubscriberEsimManualInstallRepository,
    val inAppNotificationsStore: InAppNotificationsStore,
    val controller: EsimChangeDoneController
) : BaseViewModel<EsimChangeDoneViewModel.State>(initialState, dispatcherProvider) {

    override fun setup() {
        scope.launch {
            // Each emission from the repository replaces pukCode in the state, and the screen
            // picks up the new value through its state collection.
            esimManualInstallRepository.observeActivationCode().collect { pukCode ->
                reduce { it.copy(pukCode = pukCode) }
            }
        }
    }


    /**
     * pukCode stays null until the repository first emits, because the controller builds the
     * initial State with null.
     */
    data class State(
        val pukCode: String?
    )
}
