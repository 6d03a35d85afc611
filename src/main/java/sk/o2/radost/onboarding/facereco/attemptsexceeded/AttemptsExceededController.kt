package sk.o2.radost.onboarding.facereco.attemptsexceeded

import androidx.compose.runtime.Composable
import kotlin.reflect.KClass
import sk.o2.analytics.Analytics
import sk.o2.base.di.Graph
import sk.o2.base.viewmodel.ViewModel
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.onboarding.facereco.attemptsexceeded.di.AttemptsExceededControllerGraph

class AttemptsExceededController :
    BaseComposeController<AttemptsExceededControllerGraph, AttemptsExceededViewModel>(),
    Analytics.TracksScreenView, AttemptsExceededNavigator {

    /**
     * Back opens the same exit dialog as the back button. Returning true keeps the router from
     * popping this screen on its own.
     */
    override fun handleBack(): Boolean {
        exitScreen()
        return true
    }

    override fun createViewModel(graph: Graph): ViewModel {
        // This cast assumes the graph passed in is AttemptsExceededControllerGraph. Any other
        // graph throws ClassCastException.
        val vmFactory = (graph as AttemptsExceededControllerGraph).attemptsExceededViewModelFactory
        return AttemptsExceededViewModel(
            dispatcherProvider = vmFactory.dispatcherProvider,
            onboardingFlowRepository = vmFactory.onboardingFlowRepository,
            controller = this,
        )
    }

    override fun getParentGraph(): KClass<*> = AttemptsExceededControllerGraph::class

    @Composable
    override fun composeContent(vm: ViewModel) {
        val attemptsExceededVM = vm as AttemptsExceededViewModel
        composeScreen(attemptsExceededVM)
    }

    @Composable
    fun composeScreen(vm: AttemptsExceededViewModel) {
        AttemptsExceededScreen(viewModel = vm)
    }

    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup(name= "E-ÉÉÉ! Limit počtu overení bol prekročený.", group="order")

    fun showAlternativeStart() {
        // The tag is pushDialogOnce's key for this dialog, so keep it distinct from the "exit" tag
        // used below.
        pushDialogOnce(router = router, tag = "AlternativeStartDialog") { AlternativeStartDialogController(navigator = this) }
    }

    fun exitScreen() {
        pushDialogOnce(router = router, tag = "exit") { AttemptsExceededClickHandler(navigator = this) }
    }
}
