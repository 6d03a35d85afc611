/*
 * Lazy-list content for the country search: when invoked on a LazyListScope, it adds one
 * countryRow per entry of state.filteredCountries and reports a tap with that country's name.
 */
package sk.o2.radost.user.roaming.search

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier

// Emits one list item per country of the current search state.
class RoamingSearchListBuilder(
    private val state: RoamingSearchViewModel.State,
    private val onItemClick: (String) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val countries = state.filteredCountries
        scope.items(countries) { country ->
            countryRow(Modifier, country) { onItemClick(it.countryName) }
        }
    }
}
