/*
 * Hosts the manual eSIM installation tutorial as a Compose screen and handles its wizard
 * navigation. The view model is built from the graph's factory with a fresh default state, the
 * dispatcher provider, the install repository, a clipboard helper and this controller as
 * navigator. The view model can therefore drive goBack, which pops this controller, and finish,
 * which pushes the last-step screen. Analytics receive a screen name under the same content group
 * the last step uses.
 */
package sk.o2.radost.onboarding.esim.manualinstallation.tutorial

import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.onboarding.esim.manualinstallation.laststep.EsimManualInstallationLastStepController
import sk.o2.radost.onboarding.esim.manualinstallation.tutorial.di.EsimManualInstallationControllerGraph
import sk.o2.radost.ui.esim.manualinstallation.EsimManualInstallationScreen
import sk.o2.radost.ui.esim.manualinstallation.EsimManualInstallationViewModel
import sk.o2.radost.ui.esim.manualinstallation.EsimManualWizardNavigator

class EsimManualInstallationController :
    BaseComposeController<EsimManualInstallationControllerGraph, EsimManualInstallationViewModel>(),
    EsimManualWizardNavigator, Analytics.TracksScreenView {

    override fun goBack() {
        router.popController(this)
    }

    @Composable
    override fun composeContent(viewModel: EsimManualInstallationViewModel) {
        EsimManualInstallationScreen(model = viewModel)
    }

    override val parentGraph = EsimManualInstallationControllerGraph::class

    override fun finish() {
        // Finishing the tutorial hands the last-step screen to the router with a fade. Back from
        // that screen leads here again.
        router.pushController(
            fadeTransaction(EsimManualInstallationLastStepController())
        )
    }

    /**
     * The arguments are positional, so their order must match the view model's constructor: state,
     * dispatcher, repository, clipboard, navigator.
     */
    override fun createViewModel(parentGraph: EsimManualInstallationControllerGraph): EsimManualInstallationViewModel {
        val factory = parentGraph.esimManualInstallationViewModelFactory
        return EsimManualInstallationViewModel(
            EsimManualInstallationViewModel.State(),
            factory.dispatcherProvider,
            factory.onboardingEsimManualInstallRepository,
            factory.clipboardHelper,
            this)
    }

    override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup =
        Analytics.ScreenNameAndGroup(
            screen = "Otvor si nastavenia svojho telefónu a vyber sekciu Pripojenia",
            contentGroup = "esim_manual_install"
        )
}
