/*
 * Hosts the citizenship picker. It reads the preselected citizenship from its arguments and builds
 * the view model from the graph's factory, passing itself as controller. It then renders
 * CitizenshipSelectionScreen. Handlers in this package call close() to pop it off the router.
 */
package sk.o2.radost.onboarding.countrypicker.citizenshipselection

import android.os.Bundle
import androidx.compose.runtime.Composable
import sk.o2.country.CountryId
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.onboarding.countrypicker.citizenshipselection.di.CitizenshipSelectionControllerGraph

class CitizenshipSelectionController(bundle: Bundle) :
    BaseComposeController<CitizenshipSelectionControllerGraph, CitizenshipSelectionViewModel>(bundle),
    CitizenshipSelectionNavigator {

    override val parentGraph = CitizenshipSelectionControllerGraph::class

    override fun createViewModel(graph: CitizenshipSelectionControllerGraph): CitizenshipSelectionViewModel {
        // This is null when the argument is missing. Otherwise the string is wrapped in CountryId
        // and unwrapped again before it goes into the state.
        val selectedCitizenshipId = args.getString("key.citizenship_id")?.let(::CountryId)?.value

        val viewModelFactory = graph.citizenshipSelectionViewModelFactory
        // Starts with an empty query and two empty lists. Passing this as controller lets the
        // handlers reach close() and targetController.
        return CitizenshipSelectionViewModel(
            state = CitizenshipSelectionViewModel.State(
                "",
                emptyList(),
                emptyList(),
                selectedCitizenshipId = selectedCitizenshipId
            ),
            dispatcherProvider = viewModelFactory.dispatcherProvider,
            countryRepository = viewModelFactory.countryRepository,
            controller = this
        )
    }

    @Composable
    override fun composeContent(viewModel: CitizenshipSelectionViewModel) {
        renderScreen(viewModel)
    }

    @Composable
    fun renderScreen(viewModel: CitizenshipSelectionViewModel) {
        CitizenshipSelectionScreen(viewModel)
    }

    fun close() {
        router.popController(this)
    }
}
