package sk.o2.radost.user.esim.manualinstallation.laststep

import androidx.compose.runtime.Composable
import kotlin.reflect.KClass
import sk.o2.analytics.Analytics
import sk.o2.base.di.Graph
import sk.o2.base.viewmodel.ViewModel
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.radost.base.ui.FadeOutFadeInChangeHandler
import sk.o2.radost.base.ui.SimpleDialogController
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.ui.esim.manualinstallation.laststep.EsimManualInstallationLastStepNavigator
import sk.o2.radost.ui.esim.manualinstallation.laststep.EsimManualInstallationLastStepScreen
import sk.o2.radost.ui.esim.manualinstallation.laststep.EsimManualInstallationLastStepViewModel
import sk.o2.radost.user.esim.manualinstallation.done.EsimManualInstallationDoneController
import sk.o2.radost.user.esim.manualinstallation.laststep.di.EsimManualInstallationLastStepControllerGraph

class EsimManualInstallationLastStepController :
        BaseComposeController<EsimManualInstallationLastStepControllerGraph, EsimManualInstallationLastStepViewModel>(),
        EsimManualInstallationLastStepNavigator,
        SimpleDialogController.Listener,
        Analytics.TracksScreenView {

    /**
     * These literals are the reported analytics name and group. Editing them changes what gets
     * reported.
     */
    override val screenNameAndGroup: Analytics.ScreenNameAndGroup
        get() = Analytics.ScreenNameAndGroup(
                screenName = "Už len jeden krôčik",
                screenGroupName = "esim_manual_install"
        )

    override fun onContinueClick() {
        router.pushDialogOnce("esim_manual_install_incorrect_process_state") {
            SimpleDialogController(this)
        }
    }

    override fun onChatClick() {
        router.pushDialogOnce("esim_manual_install_error_dialog") {
            SimpleDialogController(this)
        }
    }

    override fun onDoneClick() {
        // Pops only this screen. Back, by contrast, rebuilds the whole backstack.
        router.popController(this)
    }

    override fun onBackClick() {
        // Keep only the root controller and show the done screen on top of it
        val transactions = router.backstack.apply {
            // Removing from the end always leaves index 0 in place. For example, 4 entries means 3
            // removals, then the done screen is added, giving 2 entries. An empty backstack gives
            // a negative count, so nothing is removed.
            repeat(size - 1) {
                removeAt(lastIndex)
            }
            add(fadeTransaction(EsimManualInstallationDoneController()))
        }
        // The whole rebuilt stack replaces the old one in one step with a single fade.
        router.setBackstack(transactions, FadeOutFadeInChangeHandler())
    }

    @Composable
    override fun composeContent(model: ViewModel) {
        Content(model = model as EsimManualInstallationLastStepViewModel)
    }

    override fun createViewModel(graph: Graph): ViewModel {
        // The cast holds because getParentGraphClass names the same graph type.
        val factory = (graph as EsimManualInstallationLastStepControllerGraph).esimManualInstallationLastStepControllerViewModelFactory
        return EsimManualInstallationLastStepViewModel(
                initialState = EsimManualInstallationLastStepViewModel.State(false),
                dispatcherProvider = factory.dispatcherProvider,
                unauthorizedLauncher = factory.chatLauncherFactory.createLauncher(this),
                repository = factory.repository,
                navigator = this,
        )
    }

    override fun getParentGraphClass(): KClass<EsimManualInstallationLastStepControllerGraph> {
        return EsimManualInstallationLastStepControllerGraph::class
    }

    @Composable
    fun Content(model: EsimManualInstallationLastStepViewModel) {
        EsimManualInstallationLastStepScreen(model)
    }
}
