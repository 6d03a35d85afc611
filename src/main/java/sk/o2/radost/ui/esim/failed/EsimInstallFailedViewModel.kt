package sk.o2.radost.ui.esim.failed

import kotlinx.coroutines.launch
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.chat.UnauthorizedChatLauncher
import sk.o2.dispatcherprovider.DispatcherProviderImpl

class EsimInstallFailedViewModel(
    dispatcherProvider: DispatcherProviderImpl,
    private val chatLauncher: UnauthorizedChatLauncher,
    navigator: EsimInstallFailedNavigator,
) : BaseViewModel<Unit>(Unit, dispatcherProvider), EsimInstallFailedNavigator by navigator {

  fun chatClicked() {
    // Runs in scope, so the chat launch is cancelled if the view model is cleared.
    scope.launch {
      chatLauncher.launchChat()
    }
  }
}
