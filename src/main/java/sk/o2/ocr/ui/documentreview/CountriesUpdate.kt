/*
 * A state reducer that swaps in a new country list and copies every other state field unchanged.
 */
package sk.o2.ocr.ui.documentreview

import sk.o2.ocr.data.model.country.Country

internal class CountriesUpdate(private val items: List<Country>) :
    (DocumentReviewViewModel.State) -> DocumentReviewViewModel.State {
    override fun invoke(state: DocumentReviewViewModel.State): DocumentReviewViewModel.State {
        return state.copy(countries = items)
    }
}
