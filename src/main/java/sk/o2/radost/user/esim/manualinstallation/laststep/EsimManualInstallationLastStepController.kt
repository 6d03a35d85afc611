/*
 * Shows the last manual eSIM installation step as a Compose screen and turns its navigator
 * callbacks into router actions. createViewModel takes dependencies from the factory in the graph
 * named by parentGraph and passes this controller as navigator, so navigation requests end up in
 * the overrides below. Continue and chat open dialogs, done collapses the backstack and back pops
 * only this screen.
 */
package sk.o2.radost.user.esim.manualinstallation.laststep

import androidx.compose.runtime.Composable
import kotlin.reflect.KClass
import sk.o2.analytics.Analytics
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

    override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup =
        Analytics.ScreenNameAndGroup(
                screen = "Už len jeden krôčik",
                contentGroup = "esim_manual_install"
        )

    override fun onContinueClick() {
        // Continue and chat both build EsimLastStepDialogFactory with this controller and differ
        // only in the tag string and the number argument.
        router.pushDialogOnce("esim_manual_install_incorrect_process_state", EsimLastStepDialogFactory(this, 0))
    }

    override fun onChatClick() {
        router.pushDialogOnce("esim_manual_install_error_dialog", EsimLastStepDialogFactory(this, 1))
    }

    override fun onDoneClick() {
        // Keep only the root controller and show the done screen on top of it
        val transactions = router.backstack.apply {
            // size is read once when repeat starts, so exactly size - 1 trailing entries are
            // removed; for example, [root, tutorial, lastStep] loses two and keeps root. An empty
            // list gives -1, which repeat treats as zero iterations.
            repeat(size - 1) {
                removeAt(lastIndex)
            }
            // The done controller is wrapped in a fade transaction before it is appended after the
            // surviving first entry.
            add(fadeTransaction(EsimManualInstallationDoneController()))
        }
        // The edited list is applied in one setBackstack call with a fade-out/fade-in handler
        // instead of popping controllers one at a time.
        router.setBackstack(transactions, FadeOutFadeInChangeHandler())
    }

    override fun onBackClick() {
        // Pops only this screen. Done, by contrast, rebuilds the whole backstack.
        router.popController(this)
    }

    @Composable
    override fun composeContent(viewModel: EsimManualInstallationLastStepViewModel) {
        Content(model = viewModel)
    }

    override fun createViewModel(parentGraph: EsimManualInstallationLastStepControllerGraph): EsimManualInstallationLastStepViewModel {
        val factory = parentGraph.esimManualInstallationLastStepControllerViewModelFactory
        // Apart from the initial state, every argument comes from the graph's factory, and the
        // chat launcher is created for this controller specifically.
        return EsimManualInstallationLastStepViewModel(
                initialState = EsimManualInstallationLastStepViewModel.State(false),
                dispatcherProvider = factory.dispatcherProvider,
                chatLauncher = factory.chatLauncherFactory.createLauncher(this),
                installRepository = factory.repository,
                navigator = this,
        )
    }

    override val parentGraph: KClass<EsimManualInstallationLastStepControllerGraph> =
        EsimManualInstallationLastStepControllerGraph::class

    @Composable
    fun Content(model: EsimManualInstallationLastStepViewModel) {
        EsimManualInstallationLastStepScreen(model)
    }
}
