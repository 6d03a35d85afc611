package sk.o2.country

import kotlinx.coroutines.flow.Flow

interface CountryDao {
    fun getCountries(): Flow<List<Country>>

    /** Replaces every stored country with [countries]. */
    fun saveCountries(countries: List<Country>)
}
