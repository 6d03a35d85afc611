/*
 * Hosts the customer address onboarding screen as a Compose controller. It builds the view model
 * from the dependency graph and renders it through CustomerAddressScreen. Country choice is handed
 * to a country-selection controller pushed with a fade transition. The picker's result returns
 * through onCountrySelected and is written into view-model state with reduce. It also reports a
 * fixed screen name and group to analytics.
 */
package sk.o2.radost.onboarding.alternativeflow.information

import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.country.Country
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.base.ui.controllerRegistry
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.onboarding.CountrySelectionListener
import sk.o2.radost.onboarding.alternativeflow.information.di.CustomerAddressControllerGraph
import sk.o2.validation.ValidatorStatus

class CustomerAddressController :
    BaseComposeController<CustomerAddressControllerGraph, CustomerAddressViewModel>(),
    CustomerAddressNavigator,
    CountrySelectionListener,
    Analytics.TracksScreenView {

    override val parentGraph = CustomerAddressControllerGraph::class

    /**
     * This controller is passed twice: to createOnboardingFlow and as the final constructor
     * argument. The remaining dependencies come from the graph's view-model factory.
     */
    override fun createViewModel(graph: CustomerAddressControllerGraph): CustomerAddressViewModel {
        val factory = graph.customerAddressViewModelFactory
        // Initial state: no country chosen yet, "SK" preselected, empty address fields, all validators pending
        return CustomerAddressViewModel(
            CustomerAddressViewModel.State(
                null,
                "SK",
                false,
                "",
                "",
                "",
                "",
                ValidatorStatus.Pending,
                ValidatorStatus.Pending,
                ValidatorStatus.Pending,
                ValidatorStatus.Pending,
            ),
            factory.dispatcherProvider,
            factory.onboardingFlowFactory.createOnboardingFlow(this),
            factory.idDocumentRepository,
            factory.countryRepository,
            factory.analytics,
            this,
        )
    }

    override fun onCountrySelected(country: Country) {
        // Only the country code is stored. reduce copies the current state and replaces countryId,
        // leaving address fields and validator statuses unchanged.
        viewModel.reduce { it.copy(countryId = country.code) }
    }

    /** The picker reports the chosen country back through [onCountrySelected]. */
    fun openCountrySelection(countryId: String) {
        val controller = controllerRegistry.provideCountrySelectionController(countryId)
        // Links the picker back to this controller, which implements CountrySelectionListener.
        controller.targetController = this
        router.pushController(fadeTransaction(controller))
    }

    fun navigateBack() {
        // Removes this controller from the router's stack.
        router.popController(this)
    }

    @Composable
    override fun composeContent(model: CustomerAddressViewModel) {
        // Delegates to content so the screen is also reachable through a public composable.
        content(model)
    }

    @Composable
    fun content(model: CustomerAddressViewModel) {
        CustomerAddressScreen(model)
    }

    override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup {
        // Fixed values sent for screen-view tracking, grouped under "order".
        return Analytics.ScreenNameAndGroup(screen = "Uveď, kde bývaš!", contentGroup = "order")
    }
}
