/*
 * Pushes every country list emitted by a flow into the view model state, replacing the previous
 * list.
 */
package sk.o2.ocr.ui.documentreview

import kotlinx.coroutines.flow.FlowCollector
import sk.o2.ocr.data.model.country.Country

class CountriesCollector(private val viewModel: DocumentReviewViewModel): FlowCollector<List<Country>> {
    override suspend fun emit(value: List<Country>) {
        viewModel.setState(CountriesUpdate(value))
    }
}
