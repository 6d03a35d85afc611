/*
 * Compose-based controller for the purchase-finished screen. It reports a fixed screen name for
 * analytics, builds its view model from the graph's factory, and renders PurchaseDoneScreen. It
 * also serves as the navigator handed to the view model.
 */
package sk.o2.radost.purchase.done

import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.base.Uninitialized
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.purchase.done.di.PurchaseDoneControllerGraph

class PurchaseDoneController() :
    BaseComposeController<PurchaseDoneControllerGraph, PurchaseDoneViewModel>(),
    Analytics.TracksScreenView,
    PurchaseDoneNavigator {
    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup("Juch\u00fa! Vy\u0161lo to!", "registration")

    @Composable
    override fun composeContent(viewModel: PurchaseDoneViewModel) {
        Content(viewModel)
    }

    @Composable
    fun Content(model: PurchaseDoneViewModel) {
        PurchaseDoneScreen(model = model)
    }

    override fun createViewModel(graph: PurchaseDoneControllerGraph): PurchaseDoneViewModel {
        val factory = graph.purchaseDoneViewModelFactory
        // The view model starts from a state holding two nulls and Uninitialized. The controller
        // itself is passed both to create the login flow launcher and as the
        // PurchaseDoneNavigator.
        return PurchaseDoneViewModel(
            PurchaseDoneViewModel.State(null, null, Uninitialized),
            factory.dispatcherProvider,
            factory.loginFlowLauncherFactory.createLauncher(this),
            factory.onboardingFlowRepository,
            factory.onboardingRepository,
            factory.onboardingLogouter,
            this,
            factory.analytics,
        )
    }

    /**
     * The graph createViewModel reads; it must expose purchaseDoneViewModelFactory.
     */
    override val parentGraph = PurchaseDoneControllerGraph::class
}
