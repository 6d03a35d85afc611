/*
 * Keeps no UI state and exists to run the chat launch on its coroutine scope, then ask the owning
 * controller to close the dialog.
 */
package sk.o2.radost.purchase.card.dialog

import kotlinx.coroutines.launch
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.chat.UnauthorizedChatLauncher
import sk.o2.dispatcherprovider.DispatcherProviderImpl

class OnboardingCardRegistrationHintsDialogViewModel(
        dispatcherProvider: DispatcherProviderImpl,
        private val chatLauncher: UnauthorizedChatLauncher,
        private val controller: OnboardingCardRegistrationHintsDialogController
) : BaseViewModel<OnboardingCardRegistrationHintsDialogViewModel.State>(State, dispatcherProvider) {

    object State

    /**
     * Opens the chat and then closes the dialog.
     */
    fun launchChat() {
        // Dismissal waits for launchChat to return; if the call throws, dismissDialog is skipped
        // and the sheet stays open.
        scope.launch {
            chatLauncher.launchChat()
            controller.dismissDialog()
        }
    }
}
