/*
 * Hosts the screen that views the delivery address. It builds its view model from the graph's
 * factory with an all-null initial state, passes itself into the onboarding flow and the view
 * model, renders ViewDeliveryAddressScreen, and sends back presses to the view model when it is
 * the router's root.
 */
package sk.o2.radost.purchase.address

import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.purchase.address.di.ViewDeliveryAddressControllerGraph

@Suppress("LeakingThis")
class ViewDeliveryAddressController : BaseComposeController<ViewDeliveryAddressControllerGraph, ViewDeliveryAddressViewModel>(),
    ViewDeliveryAddressNavigator,
    Analytics.TracksScreenView {

    /**
     * With more than one backstack entry, the default back handling runs. Otherwise the view model
     * is told and true is returned, so the back press counts as handled.
     */
    override fun handleBack(): Boolean {
        return if (router.backstackSize > 1) {
            super.handleBack()
        } else {
            viewModel.backClickedWhenRoot()
            true
        }
    }

    override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup {
        return Analytics.ScreenNameAndGroup("Ešte adresa!", "order")
    }

    @Composable
    override fun composeContent(viewModel: ViewDeliveryAddressViewModel) = ViewDeliveryAddressScreen(viewModel)

    override fun createViewModel(graph: ViewDeliveryAddressControllerGraph): ViewDeliveryAddressViewModel {
        val vmFactory = graph.viewDeliveryAddressViewModelFactory
        return ViewDeliveryAddressViewModel(
            ViewDeliveryAddressViewModel.State(null, null, null),
            vmFactory.dispatcherProvider,
            vmFactory.onboardingFlowFactory.createOnboardingFlow(this),
            vmFactory.analytics,
            this,
        )
    }

    override val parentGraph = ViewDeliveryAddressControllerGraph::class
}
