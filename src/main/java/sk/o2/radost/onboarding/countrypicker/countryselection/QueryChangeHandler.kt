/*
 * Search-field callback that writes each typed query into view model state through reduce, keeping
 * every other field unchanged.
 */
package sk.o2.radost.onboarding.countrypicker.countryselection

internal class QueryChangeHandler(private val model: CountrySelectionViewModel) : (String) -> Unit {
    override fun invoke(query: String) {
        model.reduce { state -> state.copy(query = query) }
    }
}
