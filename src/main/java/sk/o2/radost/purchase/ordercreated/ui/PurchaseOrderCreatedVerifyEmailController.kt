/*
 * Hosts the email-verification screen as a Compose controller: it builds the view model from a
 * factory in its parent graph, renders the screen from that view model and pops itself when asked
 * to go back. The view model receives this controller both as its controller and as the host of
 * the onboarding flow. Listeners reach navigation through viewModel.controller. A fixed screen
 * name and group are reported for screen-view analytics.
 */
package sk.o2.radost.purchase.ordercreated.ui

import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.purchase.ordercreated.ui.di.PurchaseOrderCreatedVerifyEmailControllerGraph
import sk.o2.validation.ValidatorStatus

class PurchaseOrderCreatedVerifyEmailController :
    PurchaseOrderCreatedVerifyEmailNavigator,
    BaseComposeController<PurchaseOrderCreatedVerifyEmailControllerGraph, PurchaseOrderCreatedVerifyEmailViewModel>(),
    Analytics.TracksScreenView {

    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup("Overenie e-mailu", "registration")

    @Composable
    override fun composeContent(viewModel: PurchaseOrderCreatedVerifyEmailViewModel) {
        ScreenContent(viewModel)
    }

    fun navigateBack() {
        // Removes this controller from the router's stack, returning to whatever screen lies below
        // it; reached through NavigateBackListener.
        router.popController(this)
    }

    override fun createViewModel(parentGraph: PurchaseOrderCreatedVerifyEmailControllerGraph): PurchaseOrderCreatedVerifyEmailViewModel {
        return with(parentGraph.purchaseOrderCreatedVerifyEmailViewModelFactory) {
            // The initial state holds an empty string and a Pending validator status, so the form
            // first shows no email error.
            PurchaseOrderCreatedVerifyEmailViewModel(
                initialState = PurchaseOrderCreatedVerifyEmailViewModel.State(null, false, "", ValidatorStatus.Pending),
                dispatcherProvider = dispatcherProvider,
                controller = this@PurchaseOrderCreatedVerifyEmailController,
                onboardingRepository = onboardingRepository,
                onboardingFlow = onboardingFlowFactory.createOnboardingFlow(this@PurchaseOrderCreatedVerifyEmailController),
                analytics = analytics
            )
        }
    }

    /**
     * Graph that createViewModel reads the factory from.
     */
    override val parentGraph = PurchaseOrderCreatedVerifyEmailControllerGraph::class

    @Composable
    fun ScreenContent(model: PurchaseOrderCreatedVerifyEmailViewModel) {
        PurchaseOrderCreatedVerifyEmailScreen(model)
    }
}
