/*
 * Hosts the screen shown after face-recognition attempts are used up. It builds the view model
 * from the controller graph's factory and renders the Compose screen. It also serves as the view
 * model's navigation target, since the view model holds this controller directly. Both back press
 * and the exit button go through exitScreen, which pushes a dialog. The alternative-start action
 * pushes a different dialog, taken from the controller registry.
 */
package sk.o2.radost.onboarding.facereco.attemptsexceeded

import androidx.compose.runtime.Composable
import kotlin.reflect.KClass
import sk.o2.analytics.Analytics
import sk.o2.conductor.DialogController
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.base.ui.controllerRegistry
import sk.o2.radost.onboarding.facereco.attemptsexceeded.di.AttemptsExceededControllerGraph

class AttemptsExceededController :
    BaseComposeController<AttemptsExceededControllerGraph, AttemptsExceededViewModel>(),
    Analytics.TracksScreenView, AttemptsExceededNavigator {

    /**
     * Returning true consumes the back press, so the router does not pop this screen. The exit
     * dialog is shown in its place.
     */
    override fun handleBack(): Boolean {
        exitScreen()
        return true
    }

    /**
     * The view model receives this controller itself, so its click handlers call straight back
     * into showAlternativeStart and exitScreen.
     */
    override fun createViewModel(parentGraph: AttemptsExceededControllerGraph): AttemptsExceededViewModel {
        val vmFactory = parentGraph.attemptsExceededViewModelFactory
        return AttemptsExceededViewModel(
            dispatcherProvider = vmFactory.dispatcherProvider,
            onboardingFlowRepository = vmFactory.onboardingFlowRepository,
            controller = this,
        )
    }

    override val parentGraph: KClass<AttemptsExceededControllerGraph> = AttemptsExceededControllerGraph::class

    @Composable
    override fun composeContent(viewModel: AttemptsExceededViewModel) {
        composeScreen(viewModel)
    }

    @Composable
    fun composeScreen(vm: AttemptsExceededViewModel) {
        AttemptsExceededScreen(viewModel = vm)
    }

    /**
     * Reports the screen view to analytics under this screen name in the "order" group.
     */
    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup("E-ÉÉÉ! Limit počtu overení bol prekročený.", "order")

    fun showAlternativeStart() {
        router.pushDialogOnce("AlternativeStartDialog") { controllerRegistry.providePurchaseAlternativeStartDialogController() }
    }

    fun exitScreen() {
        // The click handler's result is cast to DialogController, so that handler must return one
        // or this lambda throws ClassCastException.
        router.pushDialogOnce("exit") { AttemptsExceededClickHandler(this, 1).invoke() as DialogController }
    }
}
