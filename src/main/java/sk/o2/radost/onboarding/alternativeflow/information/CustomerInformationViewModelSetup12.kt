/*
 * Receives each pair of country and document lists and hands both lists to the view model's
 * reducer.
 */
package sk.o2.radost.onboarding.alternativeflow.information

import kotlinx.coroutines.flow.FlowCollector

internal class CustomerInformationViewModelSetup12(
    private val viewModel: sk.o2.radost.onboarding.alternativeflow.information.CustomerInformationViewModel
) : FlowCollector<Pair<List<*>, List<*>>> {

    override suspend fun emit(value: Pair<List<*>, List<*>>) {
        val (countries, documents) = value
        // The pair is split back into its two lists, which go with the constant tag 1 into
        // DocumentSelectionStateUpdate.
        viewModel.reduce(DocumentSelectionStateUpdate(1, countries, documents))
    }
}
