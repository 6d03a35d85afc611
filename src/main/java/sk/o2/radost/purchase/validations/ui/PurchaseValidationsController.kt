/*
 * Hosts the purchase-validations screen in a Compose controller. composeContent renders
 * PurchaseValidationsScreen with the view model it is given. createViewModel builds that view
 * model from the factory that PurchaseValidationsControllerGraph exposes.
 */
package sk.o2.radost.purchase.validations.ui

import androidx.compose.runtime.Composable
import kotlin.reflect.KClass
import sk.o2.base.Uninitialized
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.purchase.validations.ui.di.PurchaseValidationsControllerGraph

class PurchaseValidationsController :
    BaseComposeController<PurchaseValidationsControllerGraph, PurchaseValidationsViewModel>() {
    @Composable
    override fun composeContent(viewModel: PurchaseValidationsViewModel) {
        content(model = viewModel)
    }

    @Composable
    fun content(model: PurchaseValidationsViewModel) {
        PurchaseValidationsScreen(model = model)
    }

    override val parentGraph: KClass<PurchaseValidationsControllerGraph>
        get() = PurchaseValidationsControllerGraph::class

    /**
     * The state starts at Uninitialized, so the screen first shows the validating text with the
     * animation stopped and no buttons. The onboarding flow is created with this controller passed
     * in.
     */
    override fun createViewModel(graph: PurchaseValidationsControllerGraph): PurchaseValidationsViewModel {
        val factory = graph.purchaseValidationsViewModelFactory
        return PurchaseValidationsViewModel(
            PurchaseValidationsViewModel.State(Uninitialized),
            factory.dispatcherProvider,
            factory.onboardingRepository,
            factory.onboardingLogouter,
            factory.flowFactory.createOnboardingFlow(this),
        )
    }
}
