/*
 * Hosts the liveness-check instructions screen inside the router. It builds the view model with
 * itself as the controller and renders the Compose screen. It also reports the analytics screen
 * name. Both the cancel button and system back lead to the same exit dialog.
 */
package sk.o2.radost.onboarding.facereco.livenesscheckinstructions

import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.base.di.Graph
import sk.o2.base.viewmodel.ViewModel
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.onboarding.facereco.livenesscheckinstructions.di.LivenessCheckInstructionsControllerGraph

class LivenessCheckInstructionsController :
    BaseComposeController<LivenessCheckInstructionsControllerGraph, LivenessCheckInstructionsViewModel>(),
    Analytics.TracksScreenView,
    LivenessCheckInstructionsNavigator {

    override val parentGraph = LivenessCheckInstructionsControllerGraph::class

    /**
     * Passes itself to the view model so the click actions can reach this controller's router.
     */
    override fun createViewModel(graph: LivenessCheckInstructionsControllerGraph): LivenessCheckInstructionsViewModel {
        val factory = graph.livenessCheckInstructionsViewModelFactory
        return LivenessCheckInstructionsViewModel(factory.dispatcherProvider, factory.onboardingFlowRepository, this)
    }

    @Composable
    override fun composeContent(viewModel: LivenessCheckInstructionsViewModel) {
        Content(viewModel)
    }

    @Composable
    fun Content(viewModel: LivenessCheckInstructionsViewModel) {
        LivenessCheckInstructionsScreen(viewModel)
    }

    override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup {
        return Analytics.ScreenNameAndGroup("To budeš kukať!", "order")
    }

    fun exitScreen() {
        // Shown under the tag "exit"; the callback receives this controller.
        router.pushDialogOnce("exit", LivenessCheckInstructionsExitCallback(this))
    }

    /**
     * Returning true marks back as handled, so the router does not pop this screen; the exit
     * dialog is shown instead.
     */
    override fun handleBack(): Boolean {
        exitScreen()
        return true
    }
}
