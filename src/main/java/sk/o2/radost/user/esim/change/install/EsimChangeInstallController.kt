/*
 * Hosts the eSIM change installation screen: it builds the view model with itself as controller,
 * renders the Compose screen and handles callbacks from the installation-failed and simple
 * dialogs. Retry and the screen's install button each start installation only when the state is
 * not already processing. Choosing manual installation pushes the failed-install screen with a
 * fade. The view model keeps a reference back to this controller, which the close action uses to
 * reach the router.
 */
package sk.o2.radost.user.esim.change.install

import androidx.compose.runtime.Composable
import kotlinx.coroutines.launch
import kotlin.reflect.KClass
import sk.o2.analytics.Analytics
import sk.o2.base.di.Graph
import sk.o2.radost.base.ui.SimpleDialogController
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.ui.esim.dialog.installationfailed.EsimInstallationFailedDialogController
import sk.o2.radost.user.esim.change.install.di.EsimChangeInstallControllerGraph
import sk.o2.radost.user.esim.failed.EsimInstallFailedController

class EsimChangeInstallController :
    BaseComposeController<EsimChangeInstallControllerGraph, EsimChangeInstallViewModel>(),
    EsimInstallationFailedDialogController.Listener,
    SimpleDialogController.Listener,
    EsimChangeInstallNavigator,
    Analytics.TracksScreenView {
    override fun onManualInstallationClick() {
        router.pushController(fadeTransaction(EsimInstallFailedController()))
    }

    /**
     * Pops this screen whatever buttonId the dialog reports, so every primary button closes the
     * flow.
     */
    override fun onPrimaryButtonClicked(buttonId: Int) {
        router.popCurrentController()
    }

    override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup =
        Analytics.ScreenNameAndGroup("Teraz ti nainštalujeme tvoju eSIM", "esim_change")

    @Composable
    override fun composeContent(viewModel: EsimChangeInstallViewModel) {
        screenContent(viewModel)
    }

    override fun createViewModel(parentGraph: EsimChangeInstallControllerGraph): EsimChangeInstallViewModel {
        val viewModelFactory = parentGraph.esimChangeInstallViewModelFactory
        // Starts with no processing and a null progress, so the progress bar stays hidden until a
        // percentage is set; passing this as controller lets the close action push its dialog on
        // this router.
        return EsimChangeInstallViewModel(
            initialState = EsimChangeInstallViewModel.State(false, null),
            dispatcherProvider = viewModelFactory.dispatcherProvider,
            repository = viewModelFactory.repository,
            controller = this
        )
    }

    override fun onRetryClick() {
        val model = viewModel
        val state = model.state
        // Returns early so startEsimInstallation is not called again while an installation is in
        // progress.
        if (state.value.isProcessing) {
            return
        }
        model.startEsimInstallation()
    }

    override val parentGraph: KClass<EsimChangeInstallControllerGraph> = EsimChangeInstallControllerGraph::class

    @Composable
    fun screenContent(
        model: EsimChangeInstallViewModel
    ) {
        EsimChangeInstallScreen(model)
    }
}
