package sk.o2.radost.purchase.ordercreated.ui

import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.base.di.Graph
import sk.o2.base.viewmodel.ViewModel
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.purchase.ordercreated.ui.di.PurchaseOrderCreatedVerifyEmailControllerGraph
import sk.o2.validation.ValidatorStatus

/**
 * Compose screen for entering an email; its view model state drives the form, and the screen is
 * reported to analytics.
 */
class PurchaseOrderCreatedVerifyEmailController :
    PurchaseOrderCreatedVerifyEmailNavigator,
    BaseComposeController<PurchaseOrderCreatedVerifyEmailControllerGraph, PurchaseOrderCreatedVerifyEmailViewModel>(),
    Analytics.TracksScreenView {

    override val screenNameAndGroup: Analytics.ScreenNameAndGroup
        get() = Analytics.ScreenNameAndGroup("Overenie e-mailu", "registration")

    @Composable
    override fun composeContent(model: ViewModel) {
        // This cast holds because createViewModel below builds only this view model type.
        ScreenContent(model as PurchaseOrderCreatedVerifyEmailViewModel)
    }

    fun navigateBack() {
        VerifyEmailRouter.navigateBack(this)
    }

    override fun createViewModel(graph: Graph): ViewModel {
        return with((graph as PurchaseOrderCreatedVerifyEmailControllerGraph).purchaseOrderCreatedVerifyEmailViewModelFactory) {
            PurchaseOrderCreatedVerifyEmailViewModel(
                initialState = PurchaseOrderCreatedVerifyEmailViewModel.State(null, false, "", ValidatorStatus.Pending),
                dispatcherProvider = dispatcherProvider,
                controller = this@PurchaseOrderCreatedVerifyEmailController,
                onboardingRepository = onboardingRepository,
                flow = onboardingFlowFactory.createOnboardingFlow(this@PurchaseOrderCreatedVerifyEmailController),
                analytics = analytics
            )
        }
    }

    /**
     * Graph type that createViewModel casts its graph argument to.
     */
    override fun getParentGraph() = PurchaseOrderCreatedVerifyEmailControllerGraph::class

    @Composable
    fun ScreenContent(model: PurchaseOrderCreatedVerifyEmailViewModel) {
        PurchaseOrderCreatedVerifyEmailScreen(model)
    }
}
