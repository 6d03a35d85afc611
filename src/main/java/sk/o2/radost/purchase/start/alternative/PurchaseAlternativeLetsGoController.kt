/*
 * Hosts the alternative purchase start screen: it builds its view model from the graph's factory,
 * draws it through showScreen, and gives analytics a screen name and group. The intent helper and
 * onboarding flow handed to the view model are both built around this controller, so each
 * controller instance gets its own. Back presses are sent to the same backClicked that the
 * on-screen back button uses.
 */
package sk.o2.radost.purchase.start.alternative

import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.intent.ControllerIntentHelper
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.purchase.start.alternative.di.PurchaseAlternativeLetsGoControllerGraph

class PurchaseAlternativeLetsGoController : BaseComposeController<PurchaseAlternativeLetsGoControllerGraph, PurchaseAlternativeLetsGoViewModel>(), Analytics.TracksScreenView {
    override val parentGraph = PurchaseAlternativeLetsGoControllerGraph::class

    override fun createViewModel(graph: PurchaseAlternativeLetsGoControllerGraph): PurchaseAlternativeLetsGoViewModel {
        val viewModelFactory = graph.purchaseAlternativeLetsGoViewModelFactory
        // Takes the dispatcher provider and URL repository from the factory, but creates the
        // intent helper and onboarding flow here because both need this controller.
        return PurchaseAlternativeLetsGoViewModel(
            dispatcherProvider = viewModelFactory.dispatcherProvider,
            urlsRepository = viewModelFactory.urlsRepository,
            intentHelper = ControllerIntentHelper(this),
            onboardingFlow = viewModelFactory.onboardingFlowFactory.createOnboardingFlow(this)
        )
    }

    @Composable
    override fun composeContent(viewModel: PurchaseAlternativeLetsGoViewModel) {
        renderScreen(viewModel)
    }

    /**
     * The name and group are fixed strings, so every view of this screen is reported under the
     * same pair.
     */
    override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup = Analytics.ScreenNameAndGroup(
        "Po\u010fme na to!",
        "order"
    )

    override fun handleBack(): Boolean {
        // Sends the system back press to the same backClicked as the screen's back button.
        viewModel.backClicked()
        // Always returns true, so the back press counts as handled here and anything further is
        // left to backClicked.
        return true
    }

    @Composable
    fun renderScreen(viewModel: PurchaseAlternativeLetsGoViewModel) {
        // Adds no layout of its own and delegates everything to showScreen.
        showScreen(viewModel)
    }
}
