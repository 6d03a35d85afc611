/*
 * Contract for observing countries as a stream of lists and for replacing the stored set.
 */
package sk.o2.radost.onboarding.country

import kotlinx.coroutines.flow.Flow

internal interface CountryDao {
    fun observeCountries(): Flow<List<Country>>
    fun saveCountries(countries: List<Country>)
}
