package sk.o2.radost.ui.esim.manualinstallation

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.clipboard.AndroidClipboardHelper
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.esim.EsimManualInstallRepository

class EsimManualInstallationViewModel(
    state: State,
    dispatcherProvider: DispatcherProviderImpl,
    private val repository: EsimManualInstallRepository,
    private val clipboardHelper: AndroidClipboardHelper,
    navigator: EsimManualWizardNavigator
) : BaseViewModel<EsimManualInstallationViewModel.State> (state, dispatcherProvider) {

    // The navigator is always the hosting compose controller.
    private val navigator = navigator as BaseComposeController

    /**
     * Keeps the activation code in state in step with the repository for as long as the scope
     * lives.
     */
    override fun setup() {
        scope.launch {
            // A null status clears the code rather than keeping the last one shown.
            repository.observeStatus()
                .map { it?.activationCode }
                .collect { activationCode -> update { it.copy(activationCode = activationCode) } }
        }
    }

    /**
     * The wizard opens on the settings page, with no code until the repository reports a status.
     */
    data class State(
        val currentPage: EsimManualStep = EsimManualStep.SETTINGS,
        val activationCode: String? = null
    )

}
