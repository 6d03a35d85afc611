/*
 * Hosts the country picker as a Compose controller. It reads an optional preselected country id
 * from its bundle, builds the view model from the graph's factory, and renders
 * CountrySelectionScreen. The view model keeps this controller as its navigator, and the screen's
 * handlers use it to pop the picker.
 */
package sk.o2.radost.onboarding.countrypicker.countryselection

import android.os.Bundle
import androidx.compose.runtime.Composable
import sk.o2.country.CountryId
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.onboarding.countrypicker.countryselection.di.CountrySelectionControllerGraph

class CountrySelectionController(bundle: Bundle) :
    BaseComposeController<
        CountrySelectionControllerGraph,
        CountrySelectionViewModel,
    >(bundle),
    CountrySelectionNavigator {

    override val parentGraph = CountrySelectionControllerGraph::class

    override fun createViewModel(graph: CountrySelectionControllerGraph): CountrySelectionViewModel {
        // A missing "key.country_id" yields null, so no row starts selected; otherwise the raw
        // string goes through CountryId and comes back out unchanged.
        val selectedCountryId = args.getString("key.country_id")?.let(::CountryId)?.value

        val factory = graph.countrySelectionViewModelFactory
        // Starts with an empty query and empty country lists.
        return CountrySelectionViewModel(
            CountrySelectionViewModel.State("", emptyList(), emptyList(), selectedCountryId),
            factory.dispatcherProvider,
            factory.countryRepository,
            this,
        )
    }

    fun navigateBack() {
        router.popController(this)
    }

    @Composable
    override fun composeContent(model: CountrySelectionViewModel) {
        CountrySelectionScreen(model)
    }
}
