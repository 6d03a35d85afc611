/*
 * Hosts the order-created screen. It builds PurchaseOrderCreatedViewModel from its graph's
 * factory, draws it with PurchaseOrderCreatedScreen, and reports the screen to analytics under the
 * "order" group. The controller passes itself to the view model as controller, and also to the
 * chat launcher factory and the onboarding flow factory, so those objects act through this
 * controller. When the card-not-registered dialog asks for a retry, onRetry forwards the request
 * to the view model's registerCard.
 */
package sk.o2.radost.purchase.ordercreated.ui

import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.radost.base.ui.cardregistration.CardNotRegisteredYetDialogListener
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.purchase.ordercreated.ui.di.PurchaseOrderCreatedControllerGraph

class PurchaseOrderCreatedController :
    BaseComposeController<PurchaseOrderCreatedControllerGraph, PurchaseOrderCreatedViewModel>(),
    CardNotRegisteredYetDialogListener,
    PurchaseOrderCreatedNavigator,
    Analytics.TracksScreenView {

    override fun onRetry() {
        val viewModel = viewModel
        viewModel.registerCard()
    }

    override fun getScreenNameAndGroup() =
        Analytics.ScreenNameAndGroup("Hotovo! Teraz počkaj, ky\u0301m ti príde SIM.", "order")

    @Composable
    override fun composeContent(viewModel: PurchaseOrderCreatedViewModel) {
        PurchaseOrderCreatedScreen(viewModel = viewModel)
    }

    /**
     * Both chatLauncher and onboardingFlow are made here for this controller, because their
     * factories take the controller as an argument. The dispatcher provider and the repository are
     * passed through from the factory unchanged.
     */
    override fun createViewModel(graph: PurchaseOrderCreatedControllerGraph): PurchaseOrderCreatedViewModel {
        val factory = graph.purchaseOrderCreatedViewModelFactory
        // The view model starts with no transaction id and with processing off, so the screen's
        // SIM-delivered button starts out enabled.
        val initialState = PurchaseOrderCreatedViewModel.State(transactionId = null, isProcessing = false)
        return PurchaseOrderCreatedViewModel(
            initialState = initialState,
            dispatcherProvider = factory.dispatcherProvider,
            controller = this,
            onboardingRepository = factory.onboardingRepository,
            chatLauncher = factory.chatLauncherFactory.createLauncher(this),
            onboardingFlow = factory.onboardingFlowFactory.createOnboardingFlow(controller = this),
        )
    }

    override val parentGraph = PurchaseOrderCreatedControllerGraph::class
}
