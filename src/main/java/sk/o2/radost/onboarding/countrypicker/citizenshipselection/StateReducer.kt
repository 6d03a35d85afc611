/*
 * Builds a state update as a function of the previous state. The kind picks the field to replace:
 * 0 for countries, 1 for filtered countries, and any other number for the query.
 */
package sk.o2.radost.onboarding.countrypicker.citizenshipselection

import sk.o2.country.Country

internal class StateReducer(
    kind: Int,
    private val value: Any
) : (CitizenshipSelectionViewModel.State) -> CitizenshipSelectionViewModel.State {
    private val kind = kind

    /**
     * The value must have the type of the field that kind selects, because the cast only runs
     * here.
     */
    override fun invoke(state: CitizenshipSelectionViewModel.State) =
        when (kind) {
            0 -> // replaces the loaded countries
                state.copy(countries = value as List<Country>)
            1 -> // replaces the filtered countries
                state.copy(filteredCountries = value as List<Country>)
            else -> // replaces the search query
                state.copy(query = value as String )
        }
}
