package sk.o2.radost.user.esim.manualinstallation.tutorial

import androidx.compose.runtime.Composable
import kotlin.reflect.KClass
import sk.o2.analytics.Analytics
import sk.o2.base.di.Graph
import sk.o2.base.viewmodel.ViewModel
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.ui.esim.manualinstallation.EsimManualInstallationScreen
import sk.o2.radost.ui.esim.manualinstallation.EsimManualInstallationViewModel
import sk.o2.radost.ui.esim.manualinstallation.EsimManualWizardNavigator
import sk.o2.radost.user.esim.manualinstallation.laststep.EsimManualInstallationLastStepController
import sk.o2.radost.user.esim.manualinstallation.tutorial.di.EsimManualInstallationControllerGraph

class EsimManualInstallationController :
        BaseComposeController<EsimManualInstallationControllerGraph, EsimManualInstallationViewModel>(),
        EsimManualWizardNavigator,
        Analytics.TracksScreenView {

    /**
     * These literals are the reported analytics screen name and group. Editing them changes what
     * gets reported.
     */
    override val screenNameAndGroup: Analytics.ScreenNameAndGroup
        get() = Analytics.ScreenNameAndGroup(
                screenName = "Otvor si nastavenia svojho telefónu a vyber sekciu Pripojenia",
                screenGroupName = "esim_manual_install"
        )

    @Composable
    override fun composeContent(model: ViewModel) {
        // The cast assumes the base class passes the view model built in createViewModel.
        Content(model = model as EsimManualInstallationViewModel)
    }

    override fun createViewModel(graph: Graph): ViewModel {
        // This cast is valid only while getParentGraphClass returns this same graph type.
        val factory = (graph as EsimManualInstallationControllerGraph).esimManualInstallationViewModelFactory
        return EsimManualInstallationViewModel(
                initialState = EsimManualInstallationViewModel.State(),
                dispatcherProvider = factory.dispatcherProvider,
                esimManualInstallRepository = factory.repository,
                clipboardHelper = factory.clipboardHelper,
                navigator = this,
        )
    }

    override fun getParentGraphClass(): KClass<EsimManualInstallationControllerGraph> {
        return EsimManualInstallationControllerGraph::class
    }

    override fun finish() {
        router.z(fadeTransaction(EsimManualInstallationLastStepController()))
    }

    override fun goBack() {
        // Removes just this screen and leaves earlier backstack entries untouched.
        router.popController(this)
    }

    @Composable
    fun Content(model: EsimManualInstallationViewModel) {
        EsimManualInstallationScreen(model)
    }
}
