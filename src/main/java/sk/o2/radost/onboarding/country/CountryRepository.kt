/*
 * Read-only access to the countries, delivered as a stream of lists.
 */
package sk.o2.radost.onboarding.country

import kotlinx.coroutines.flow.Flow

interface CountryRepository {
    fun observeCountries(): Flow<List<Country>>
}
