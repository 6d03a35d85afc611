/*
 * Hosts the liveness check screen and acts as its navigator. It builds the view model with itself
 * as the navigator, so the view model's navigation calls land here. From here they push or replace
 * controllers on the router, or show the exit dialog.
 */
package sk.o2.radost.onboarding.facereco.livenesscheck

import androidx.compose.runtime.Composable
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.facereco.livenesscheck.LivenessCheckNavigator
import sk.o2.facereco.livenesscheck.LivenessCheckViewModel
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.onboarding.facereco.attemptsexceeded.AttemptsExceededController
import sk.o2.radost.onboarding.facereco.biometriccheck.BiometricCheckController

class LivenessCheckController : BaseComposeController<LivenessCheckControllerGraph, LivenessCheckViewModel>(), LivenessCheckNavigator {
    /**
     * Copies each dependency out of the factory into the constructor by hand, and navigator = this
     * ties the view model's navigation back to this controller.
     */
    override fun createViewModel(graph: LivenessCheckControllerGraph): LivenessCheckViewModel {
        val factory = graph.livenessCheckViewModelFactory
        return LivenessCheckViewModel(
            dispatcherProvider = factory.dispatcherProvider,
            checkpointSetter = factory.checkpointSetter,
            livenessCheckRepository = factory.livenessCheckRepository,
            configRepository = factory.configRepository,
            analyticsLogger = factory.analyticsLogger,
            imageDummyProvider = factory.dummyProvider,
            errorDetailsMapper = factory.errorDetailsMapper,
            navigator = this,
        )
    }

    override val parentGraph = LivenessCheckControllerGraph::class

    @Composable
    override fun composeContent(viewModel: LivenessCheckViewModel) {
        ScreenContent(viewModel)
    }

    @Composable
    fun ScreenContent(model: LivenessCheckViewModel) {
        LivenessCheckScreen(model)
    }

    /**
     * Back is always consumed: returning true keeps the router from popping this screen, and the
     * exit dialog is shown instead.
     */
    override fun handleBack(): Boolean {
        observeExit()
        return true
    }

    /**
     * Pushing keeps this controller on the back stack beneath the new screen.
     */
    override fun openAttemptsExceeded() {
        router.pushController(fadeTransaction(AttemptsExceededController()))
    }

    /**
     * A live person goes on to the biometric check.
     */
    override fun openBiometricCheck() {
        // setRoot replaces the whole back stack, so back cannot return to the liveness check.
        router.setRoot(fadeTransaction(BiometricCheckController()))
    }

    override fun observeExit() {
        router.pushDialogOnce(
            "exit",
            LivenessCheckExitCallback(this, 0),
        )
    }
}
