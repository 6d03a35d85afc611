/*
 * Hosts the final step of a subscriber's manual eSIM installation and reports that step to
 * analytics under the manual-install content group. The base controller resolves the graph named
 * by parentGraph and builds the view model through createViewModel. It then hands the model to
 * showScreen through composeContent. The view model holds this controller to reach its router, so
 * it performs navigation and shows dialogs itself instead of going through a navigator.
 */
package sk.o2.radost.user.esim.manualinstallation.done

import androidx.compose.runtime.Composable
import kotlin.reflect.KClass
import sk.o2.analytics.Analytics
import sk.o2.base.viewmodel.ViewModel
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.user.esim.manualinstallation.done.di.EsimManualInstallationDoneControllerGraph

class EsimManualInstallationDoneController :
    BaseComposeController<EsimManualInstallationDoneControllerGraph, EsimManualInstallationDoneViewModel>(),
    SubscriberEsimManualInstallationDoneNavigator, Analytics.TracksScreenView {

    override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup {
        return Analytics.ScreenNameAndGroup(
            screen = "Vyšlo to!",
            contentGroup = "esim_manual_install",
        )
    }

    @Composable
    override fun composeContent(viewModel: EsimManualInstallationDoneViewModel) {
        renderScreen(viewModel)
    }

    override fun createViewModel(parentGraph: EsimManualInstallationDoneControllerGraph): EsimManualInstallationDoneViewModel {
        val viewModelFactory = parentGraph.esimManualInstallationDoneViewModelFactory
        return EsimManualInstallationDoneViewModel(
            initialState = EsimManualInstallationDoneViewModel.State(
                pukCode = null,
                isProcessing = false,
            ),
            dispatcherProvider = viewModelFactory.dispatcherProvider,
            clipboardHelper = viewModelFactory.clipboardHelper,
            subscriberRepository = viewModelFactory.repository,
            inAppNotificationsStore = viewModelFactory.inAppNotificationsStore,
            controller = this,
        )
    }

    override val parentGraph: KClass<EsimManualInstallationDoneControllerGraph> = EsimManualInstallationDoneControllerGraph::class

    @Composable
    fun renderScreen(model: EsimManualInstallationDoneViewModel) {
        showScreen(model)
    }
}
