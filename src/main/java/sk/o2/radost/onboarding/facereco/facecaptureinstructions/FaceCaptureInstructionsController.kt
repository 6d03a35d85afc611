/*
 * Hosts the face capture instructions screen and reports its screen name for analytics. It builds
 * the view model from the graph's factory, passing itself both as the owner of the intent helper
 * and as the controller the screen calls back into. Back presses and the screen's cancel button
 * both lead to exitScreen, which shows the exit dialog.
 */
package sk.o2.radost.onboarding.facereco.facecaptureinstructions

import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.conductor.DialogController
import sk.o2.base.di.Graph
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.intent.ControllerIntentHelper
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.onboarding.facereco.facecaptureinstructions.di.FaceCaptureInstructionsControllerGraph

class FaceCaptureInstructionsController :
    BaseComposeController<FaceCaptureInstructionsControllerGraph, FaceCaptureInstructionsViewModel>(),
    Analytics.TracksScreenView,
    FaceCaptureInstructionsNavigator {
    override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup =
        Analytics.ScreenNameAndGroup("Teraz sa ukáž!", "order")

    override val parentGraph = FaceCaptureInstructionsControllerGraph::class
    /**
     * Back is always consumed: instead of popping this screen, it shows the exit dialog.
     */
    override fun handleBack(): Boolean {
        exitScreen()

        // true if handled
        return true
    }

    @Composable
    override fun composeContent(model: FaceCaptureInstructionsViewModel) {
        renderScreen(model)
    }

    /**
     * The factory supplies the dependencies, while the intent helper and the controller reference
     * are tied to this instance. The screen later reaches exitScreen through this reference.
     */
    override fun createViewModel(graph: FaceCaptureInstructionsControllerGraph): FaceCaptureInstructionsViewModel {
        val factory = graph.faceCaptureInstructionsViewModelFactory
        return FaceCaptureInstructionsViewModel(
            factory.dispatcherProvider,
            factory.onboardingFlowRepository,
            factory.urlsRepository,
            ControllerIntentHelper(this),
            factory.faceCaptureApprover,
            this,
        )
    }

    @Composable
    fun renderScreen(model: FaceCaptureInstructionsViewModel) {
        FaceCaptureInstructionsScreen(model)
    }

    /**
     * Both handleBack and the screen's cancel button call this, so each of them opens the same
     * tagged dialog.
     */
    fun exitScreen() {
        // Shows the exit dialog under the "exit" tag.
        router.pushDialogOnce("exit") { FaceCaptureInstructionsCallback(0, this).invoke() as DialogController }
    }

}
