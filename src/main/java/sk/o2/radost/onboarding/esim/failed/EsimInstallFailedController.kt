/*
 * Hosts the failed eSIM installation screen as a Compose controller that also serves as that
 * screen's navigator and reports a screen view to analytics. The base class takes the graph type
 * from parentGraph and the view model from createViewModel. composeContent then draws the screen
 * from that view model.
 */
package sk.o2.radost.onboarding.esim.failed

import androidx.compose.runtime.Composable
import kotlin.reflect.KClass
import sk.o2.analytics.Analytics
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.onboarding.esim.failed.di.EsimInstallFailedControllerGraph
import sk.o2.radost.onboarding.esim.manualinstallation.tutorial.EsimManualInstallationController
import sk.o2.radost.ui.esim.failed.EsimInstallFailedNavigator
import sk.o2.radost.ui.esim.failed.EsimInstallFailedScreen
import sk.o2.radost.ui.esim.failed.EsimInstallFailedViewModel

class EsimInstallFailedController() :
    BaseComposeController<EsimInstallFailedControllerGraph, EsimInstallFailedViewModel>(),
    EsimInstallFailedNavigator,
    Analytics.TracksScreenView {

    @Composable
    override fun composeContent(viewModel: EsimInstallFailedViewModel) {
        screenContent(viewModel)
    }

    /**
     * Fills the view model from the graph's factory: dispatchers, a chat launcher created for this
     * controller, and this controller as navigator.
     */
    override fun createViewModel(parentGraph: EsimInstallFailedControllerGraph): EsimInstallFailedViewModel =
        with(parentGraph.esimInstallFailedViewModelFactory) {
            EsimInstallFailedViewModel(
                dispatcherProvider = dispatcherProvider,
                chatLauncher = unauthorizedChatLauncherFactory.createLauncher(this@EsimInstallFailedController),
                navigator = this@EsimInstallFailedController,
            )
        }

    override val parentGraph: KClass<EsimInstallFailedControllerGraph> = EsimInstallFailedControllerGraph::class

    /**
     * Back pushes the manual installation tutorial with a fade rather than popping, so the router
     * stack grows on each back press here.
     */
    override fun navigateBack() {
        router.pushController(
            fadeTransaction(EsimManualInstallationController())
        )
    }

    /**
     * The reported name and group are fixed and do not depend on any view model state.
     */
    override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup {
        return Analytics.ScreenNameAndGroup(
            screen = "Ajaj, inštalácia sa nepodarila",
            contentGroup = "esim_manual_install",
        )
    }

    @Composable
    fun screenContent(model: EsimInstallFailedViewModel) {
        EsimInstallFailedScreen(model)
    }
}
