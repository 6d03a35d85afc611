/*
 * Hosts the screen shown once a manual eSIM installation is finished. It builds the view model
 * from the onboarding graph's factory, renders it through the Compose screen and reports a screen
 * view to analytics. The controller also acts as the navigator and is handed to the view model,
 * which uses its router to push dialogs.
 */
package sk.o2.radost.onboarding.esim.manualinstallation.done

import androidx.compose.runtime.Composable
import kotlin.reflect.KClass
import sk.o2.analytics.Analytics
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.onboarding.esim.manualinstallation.done.di.EsimManualInstallationDoneControllerGraph

class EsimManualInstallationDoneController : BaseComposeController<EsimManualInstallationDoneControllerGraph, EsimManualInstallationDoneViewModel>(),
    OnboardingEsimManualInstallationDoneNavigator,
    Analytics.TracksScreenView {
    override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup {
        // Screen name and group sent with the screen-view event.
        return Analytics.ScreenNameAndGroup("Vyšlo to!", "esim_manual_install")
    }

    @Composable
    override fun composeContent(viewModel: EsimManualInstallationDoneViewModel) = EsimManualInstallationDoneScreen(viewModel)

    override fun createViewModel(parentGraph: EsimManualInstallationDoneControllerGraph): EsimManualInstallationDoneViewModel {
        val factory = parentGraph.esimManualInstallationDoneViewModelFactory
        // Starts with no PUK and no processing; the PUK arrives later from the repository
        // subscription in setup.
        return EsimManualInstallationDoneViewModel(
            EsimManualInstallationDoneViewModel.State(pukCode = null, isProcessing = false),
            factory.dispatcherProvider,
            factory.clipboardHelper,
            factory.repository,
            factory.loginFlowLauncherFactory.createLauncher(this),
            factory.onboardingLogouter,
            this,
        )
    }

    override val parentGraph: KClass<EsimManualInstallationDoneControllerGraph> = EsimManualInstallationDoneControllerGraph::class
}
