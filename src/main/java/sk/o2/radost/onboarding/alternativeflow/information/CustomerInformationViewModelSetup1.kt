/*
 * Watches the country list and the ID document list together and pushes each latest pair of lists
 * into the view model's state.
 */
package sk.o2.radost.onboarding.alternativeflow.information

import kotlinx.coroutines.flow.combine

internal class CustomerInformationViewModelSetup1(
    private val viewModel: sk.o2.radost.onboarding.alternativeflow.information.CustomerInformationViewModel
) {

    suspend fun run() {
        // combine emits nothing until both flows have emitted once, then emits again on any change
        // to either flow. collect suspends until both flows finish.
        viewModel.countryRepository.countries().combine(viewModel.idDocumentRepository.documentItems(),
            CustomerInformationViewModelSetup11).collect(CustomerInformationViewModelSetup12(viewModel))
    }
}
