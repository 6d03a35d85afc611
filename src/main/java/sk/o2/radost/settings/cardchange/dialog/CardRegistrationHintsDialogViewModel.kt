/*
 * Holds no state and offers one action: in its scope it launches chat, then asks the controller to
 * dismiss the sheet.
 */
package sk.o2.radost.settings.cardchange.dialog

import kotlinx.coroutines.launch
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.chat.ChatLauncher
import sk.o2.dispatcherprovider.DispatcherProviderImpl

class CardRegistrationHintsDialogViewModel(
    dispatcherProvider: DispatcherProviderImpl,
    val chatLauncher: ChatLauncher,
    val controller: CardRegistrationHintsDialogController,
) : BaseViewModel<CardRegistrationHintsDialogViewModel.State>(
    CardRegistrationHintsDialogViewModel.State,
    dispatcherProvider,
) {

    object State

    /**
     * Dismissal runs only after launchChat returns; if launchChat throws, dismissDialog is never
     * reached and the sheet stays open.
     */
    fun launchChat() {
        scope.launch {
            chatLauncher.launchChat()
            controller.dismissDialog()
        }
    }
}
