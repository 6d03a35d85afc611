/*
 * Hosts the SIM order selection screen as a Compose-based controller, builds its view model from
 * the graph's factory, and answers dialog and back events by launching view model suspend calls in
 * the view model's scope. The same controller instance is handed to the onboarding flow and stored
 * in the view model. The action classes use that stored instance to reach its router. The instance
 * also serves as the listener for the eSIM info dialog.
 */
package sk.o2.radost.purchase.simorderselection

import androidx.compose.runtime.Composable
import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.radost.base.ui.SimpleDialogController
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.purchase.simorderselection.di.SimOrderSelectionControllerGraph

class SimOrderSelectionController : BaseComposeController<SimOrderSelectionControllerGraph, SimOrderSelectionViewModel>(),
        SimOrderSelectionNavigator, Analytics.TracksScreenView, SimpleDialogController.Listener {

    /**
     * Screen name and group reported for screen-view tracking.
     */
    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup(
        "SIM kartu máš?",
        "order"
    )

    @Composable
    override fun composeContent(viewModel: SimOrderSelectionViewModel) {
        SimOrderSelectionScreen(viewModel)
    }

    /**
     * This controller is passed both to the onboarding flow and as the navigator.
     */
    override fun createViewModel(parentGraph: SimOrderSelectionControllerGraph): SimOrderSelectionViewModel = parentGraph.simOrderSelectionViewModelFactory.run {
        // Starts with a null state; the stored controller is how the action classes reach the
        // router.
        SimOrderSelectionViewModel(
            initialState = SimOrderSelectionViewModel.State(null),
            dispatcherProvider = dispatcherProvider,
            onboardingFlow = onboardingFlowFactory.createOnboardingFlow(this@SimOrderSelectionController),
            esimPurchaseActivator = esimPurchaseActivator,
            analytics = analytics,
            simOrderSelectionController = this@SimOrderSelectionController
        )
    }

    override val parentGraph = SimOrderSelectionControllerGraph::class

    /**
     * Both dialog callbacks ignore buttonId, so any dialog reporting to this listener triggers the
     * same action regardless of which button id it sends.
     */
    override fun onPrimaryButtonClicked(buttonId: Int) {
        viewModel.scope.launch { viewModel.changeAddress() }
    }

    override fun onSecondaryButtonClicked(buttonId: Int) {
        viewModel.scope.launch { viewModel.eSimClicked() }
    }

    /**
     * With more than one controller on the stack the default back handling runs; at the root the
     * event is consumed by returning true, and the view model decides what follows.
     */
    override fun handleBack(): Boolean {
        return if (router.backstackSize > 1) {
            super.handleBack()
        } else {
            viewModel.scope.launch { viewModel.backClickedWhenRoot() }
            true
        }
    }
}
