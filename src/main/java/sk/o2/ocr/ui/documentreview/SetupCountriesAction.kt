/*
 * Collects repository countries into review state, suspending until the flow ends or the caller is
 * cancelled.
 */
package sk.o2.ocr.ui.documentreview

class SetupCountriesAction(
    private val viewModel: DocumentReviewViewModel,
) {
    suspend operator fun invoke() {
        viewModel.countryRepository.countries()
            .collect(CountriesCollector(viewModel))
    }
}
