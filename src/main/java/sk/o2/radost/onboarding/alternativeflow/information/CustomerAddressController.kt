package sk.o2.radost.onboarding.alternativeflow.information

import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.base.di.Graph
import sk.o2.country.Country
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.onboarding.CountrySelectionListener
import sk.o2.radost.onboarding.alternativeflow.information.di.CustomerAddressControllerGraph
import sk.o2.validation.ValidatorStatus

/**
 * Acts as its own navigator and country selection listener, so navigation and country choices come
 * back into this controller and its view model.
 */
class CustomerAddressController :
    BaseComposeController<CustomerAddressControllerGraph, CustomerAddressViewModel>(),
    CustomerAddressNavigator,
    CountrySelectionListener,
    Analytics.TracksScreenView {

    override val parentGraph = CustomerAddressControllerGraph::class

    override fun createViewModel(graph: Graph): CustomerAddressViewModel {
        // Throws ClassCastException if the graph passed in is not a
        // CustomerAddressControllerGraph.
        val factory = (graph as CustomerAddressControllerGraph).customerAddressViewModelFactory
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
            factory.validatorFactory.forController(this),
            factory.onboardingRepository,
            factory.countryProvider,
            factory.analytics,
            this,
        )
    }

    /**
     * Only the country field is replaced; address text already entered and validator statuses stay
     * as they were.
     */
    override fun onCountrySelected(country: Country) {
        viewModel.reduce { it.copy(country = country) }
    }

    @Composable
    override fun composeContent(model: CustomerAddressViewModel) {
        content(model)
    }

    @Composable
    fun content(model: CustomerAddressViewModel) {
        CustomerAddressScreen(model)
    }

    override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup {
        // Changing this text changes the screen name reported to analytics.
        return Analytics.ScreenNameAndGroup(screenName = "Uveď, kde bývaš!", group = "order")
    }
}
