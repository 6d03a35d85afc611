/*
 * Shows the screen telling the user that an eSIM installation failed, and also serves as that
 * screen's navigator and as its analytics screen. The base controller resolves
 * EsimInstallFailedControllerGraph from parentGraph and calls createViewModel. Then composeContent
 * renders the screen with the resulting model. Because the view model receives this controller as
 * its navigator, navigateBack runs here and moves the user to the manual installation tutorial.
 */
package sk.o2.radost.user.esim.failed

import androidx.compose.runtime.Composable
import kotlin.reflect.KClass
import sk.o2.analytics.Analytics
import sk.o2.base.viewmodel.ViewModel
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.ui.esim.failed.EsimInstallFailedNavigator
import sk.o2.radost.ui.esim.failed.EsimInstallFailedScreen
import sk.o2.radost.ui.esim.failed.EsimInstallFailedViewModel
import sk.o2.radost.user.esim.failed.di.EsimInstallFailedControllerGraph
import sk.o2.radost.user.esim.manualinstallation.tutorial.EsimManualInstallationController

class EsimInstallFailedController : BaseComposeController<EsimInstallFailedControllerGraph, EsimInstallFailedViewModel>(), sk.o2.radost.ui.esim.failed.EsimInstallFailedNavigator,
    Analytics.TracksScreenView {

    override fun navigateBack() {
        // Pushes a new tutorial controller with a fade instead of popping, so this failed screen
        // remains on the back stack beneath it.
        router.pushController(fadeTransaction(EsimManualInstallationController()))
    }

    override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup {
        return Analytics.ScreenNameAndGroup(
            screen = "Ajaj, inštalácia sa nepodarila",
            contentGroup = "esim_manual_install",
        )
    }

    @Composable
    override fun composeContent(viewModel: EsimInstallFailedViewModel) {
        renderScreen(viewModel)
    }

    override fun createViewModel(parentGraph: EsimInstallFailedControllerGraph): EsimInstallFailedViewModel {
        val viewModelFactory = parentGraph.esimInstallFailedViewModelFactory
        return EsimInstallFailedViewModel(
            dispatcherProvider = viewModelFactory.dispatcherProvider,
            chatLauncher = viewModelFactory.unauthorizedChatLauncherFactory.createLauncher(this),
            navigator = this,
        )
    }

    override val parentGraph: KClass<EsimInstallFailedControllerGraph> = EsimInstallFailedControllerGraph::class

    @Composable
    fun renderScreen(model: EsimInstallFailedViewModel) {
        EsimInstallFailedScreen(model)
    }
}
