/*
 * Hosts the eSIM installation step. It builds the view model from the injected factory, renders
 * the Compose screen, and answers the installation-failed dialog. The view model starts with no
 * processing and no known progress. It gets this controller as its navigator and an onboarding
 * flow created for this controller. A retry from the dialog restarts installation unless one is
 * already running, and choosing manual installation moves to the failure screen with a fade.
 */
package sk.o2.radost.onboarding.esim.purchase.install

import androidx.compose.runtime.Composable
import kotlin.reflect.KClass
import sk.o2.analytics.Analytics
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.onboarding.esim.failed.EsimInstallFailedController
import sk.o2.radost.onboarding.esim.purchase.install.di.EsimInstallControllerGraph
import sk.o2.radost.ui.esim.dialog.installationfailed.EsimInstallationFailedDialogController

class EsimInstallController :
    BaseComposeController<EsimInstallControllerGraph, EsimInstallViewModel>(),
    EsimInstallNavigator,
    Analytics.TracksScreenView,
    EsimInstallationFailedDialogController.Listener {

    /**
     * Uses the graph resolved from parentGraph. The factory supplies the dispatcher, the purchase
     * activator, the onboarding-flow factory and analytics, while the controller supplies itself
     * twice: once for the flow and once as the navigator.
     */
    override fun createViewModel(parentGraph: EsimInstallControllerGraph) =
        with(parentGraph.esimInstallViewModelFactory) {
            EsimInstallViewModel(
                initialState = EsimInstallViewModel.State(
                    isProcessing = false,
                    progressPercentage = null,
                ),
                dispatcherProvider,
                purchaseActivator,
                onboardingFlowFactory.createOnboardingFlow(this@EsimInstallController),
                analytics,
                this@EsimInstallController,
            )
        }

    override val parentGraph: KClass<EsimInstallControllerGraph> = EsimInstallControllerGraph::class

    /**
     * Ignored while an installation is running, so a retry tap cannot start a second one.
     */
    override fun onRetryClick() {
        if (viewModel.state.value.isProcessing) return
        viewModel.startEsimInstallation()
    }

    override fun onManualInstallationClick() {
        // Pushes the failure screen onto the router with a fade transition instead of replacing
        // this screen.
        router.pushController(
            fadeTransaction(
                EsimInstallFailedController(),
            ),
        )
    }

    @Composable
    override fun composeContent(viewModel: EsimInstallViewModel) {
        EsimInstallScreen(viewModel)
    }

    /**
     * A fixed screen name and content group are reported to analytics for each view of this
     * screen.
     */
    override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup =
        Analytics.ScreenNameAndGroup(
            screen = "Teraz ti nainštalujeme tvoju eSIM",
            contentGroup = "order",
        )
}
