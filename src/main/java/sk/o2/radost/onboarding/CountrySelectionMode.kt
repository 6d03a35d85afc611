/*
 * Chooses whether the country picker shows a search field bound to a query.
 */
package sk.o2.radost.onboarding

sealed class CountrySelectionMode {
    data class Search(val query: String, val setQuery: (String) -> Unit) : CountrySelectionMode()
    data object SelectOnly : CountrySelectionMode()
}
