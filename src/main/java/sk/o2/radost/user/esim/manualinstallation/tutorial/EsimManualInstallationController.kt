/*
 * Shows the tutorial screen of manual eSIM installation and carries out its navigation.
 * createViewModel takes the view model's dependencies from the factory in
 * EsimManualInstallationControllerGraph and passes this controller as navigator, so finish and
 * goBack below are how the screen moves on or leaves. Finishing pushes the last-step screen on top
 * of this one instead of replacing it, so popping the last step brings this screen back. Analytics
 * receives a fixed screen name in the esim_manual_install content group.
 */
package sk.o2.radost.user.esim.manualinstallation.tutorial

import androidx.compose.runtime.Composable
import kotlin.reflect.KClass
import sk.o2.analytics.Analytics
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

    override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup =
        Analytics.ScreenNameAndGroup(
                screen = "Otvor si nastavenia svojho telefónu a vyber sekciu Pripojenia",
                contentGroup = "esim_manual_install"
        )

    @Composable
    override fun composeContent(viewModel: EsimManualInstallationViewModel) {
        Content(model = viewModel)
    }

    override fun createViewModel(parentGraph: EsimManualInstallationControllerGraph): EsimManualInstallationViewModel {
        val factory = parentGraph.esimManualInstallationViewModelFactory
        // The initial state is a default State, and the repository, dispatchers and clipboard
        // helper all come from the graph's factory.
        return EsimManualInstallationViewModel(
                initialState = EsimManualInstallationViewModel.State(),
                dispatcherProvider = factory.dispatcherProvider,
                repository = factory.esimManualInstallRepository,
                clipboardHelper = factory.clipboardHelper,
                navigator = this,
        )
    }

    override val parentGraph: KClass<EsimManualInstallationControllerGraph> =
        EsimManualInstallationControllerGraph::class

    override fun finish() {
        // A push keeps this controller in the backstack, and the last step's done action later
        // removes everything above the first entry, this screen included.
        router.pushController(fadeTransaction(EsimManualInstallationLastStepController()))
    }

    override fun goBack() {
        // Pops this particular controller instead of whatever happens to be on top.
        router.popController(this)
    }

    @Composable
    fun Content(model: EsimManualInstallationViewModel) {
        EsimManualInstallationScreen(model)
    }
}
