package sk.o2.radost.purchase.simorderselection

import androidx.compose.runtime.Composable
import kotlinx.coroutines.launch
import kotlin.reflect.KClass
import sk.o2.analytics.Analytics
import sk.o2.base.di.Graph
import sk.o2.radost.base.ui.SimpleDialogController
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.purchase.simorderselection.di.SimOrderSelectionControllerGraph

class SimOrderSelectionController : BaseComposeController<SimOrderSelectionControllerGraph, SimOrderSelectionViewModel>(),
        SimOrderSelectionNavigator, Analytics.TracksScreenView, SimpleDialogController.Listener {

    /**
     * Screen name and group reported with each screen view; keep both as they are.
     */
    override val screenNameAndGroup
        get() = Analytics.ScreenNameAndGroup(
            "SIM kartu máš?",
            "order"
        )

    @Composable
    override fun composeContent(model: SimOrderSelectionViewModel) {
        SimOrderSelectionScreen(model)
    }

    /**
     * The graph is cast to the class from graphClass. This controller is passed both to the
     * onboarding flow and as the navigator.
     */
    override fun createViewModel(graph: Graph): SimOrderSelectionViewModel = (graph as SimOrderSelectionControllerGraph).simOrderSelectionViewModelFactory.run {
        SimOrderSelectionViewModel(
            initialState = SimOrderSelectionViewModel.State(null),
            dispatcherProvider = dispatcherProvider,
            onboardingFlow = onboardingFlowFactory.createOnboardingFlow(this@SimOrderSelectionController),
            addressCheckWorker = addressCheckWorker,
            analytics = analytics,
            navigator = this@SimOrderSelectionController
        )
    }

    override fun graphClass(): KClass<SimOrderSelectionControllerGraph> = SimOrderSelectionControllerGraph::class

    /**
     * buttonId is ignored, so the primary button of any dialog leads to changeAddress.
     */
    override fun onPrimaryButtonClicked(buttonId: Int) {
        model.scope.launch { model.changeAddress() }
    }

    override fun onSecondaryButtonClicked(buttonId: Int) {
        model.scope.launch { model.eSimClicked() }
    }

    /**
     * At the backstack root, back is consumed and handed to the view model instead of closing the
     * screen.
     */
    override fun handleBack(): Boolean {
        return if (router.backstackSize > 1) {
            super.handleBack()
        } else {
            model.scope.launch { model.backClickedWhenRoot() }
            true
        }
    }
}
