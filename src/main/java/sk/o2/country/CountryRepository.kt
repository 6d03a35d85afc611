package sk.o2.country

import kotlinx.coroutines.flow.Flow

/** The countries of the product catalogue; they change only when a new catalogue is stored. */
interface CountryRepository {
    fun countries(): Flow<List<Country>>
}
