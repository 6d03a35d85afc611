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
            name = "Vyšlo to!",
            group = "esim_manual_install",
        )
    }

    @Composable
    override fun composeContent(model: ViewModel) {
        // The base passes the general ViewModel type; this cast throws if createViewModel returns
        // anything else.
        model as EsimManualInstallationDoneViewModel
        renderScreen(model)
    }

    override fun createViewModel(graph: EsimManualInstallationDoneControllerGraph): EsimManualInstallationDoneViewModel {
        val viewModelFactory = graph.esimManualInstallationDoneViewModelFactory
        // Starts with no PUK code and not processing; setup fills pukCode from the repository
        // later.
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

    override fun graphClass(): KClass<EsimManualInstallationDoneControllerGraph> {
        return EsimManualInstallationDoneControllerGraph::class
    }

    @Composable
    fun renderScreen(model: EsimManualInstallationDoneViewModel) {
        showScreen(model)
    }
}
