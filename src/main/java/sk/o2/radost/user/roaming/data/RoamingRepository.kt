package sk.o2.radost.user.roaming.data

import kotlinx.coroutines.flow.Flow
import sk.o2.language.Language

/**
 * The roaming countries (a bundled resource, named in the given language) and the zone prices
 * from the product catalogue.
 */
interface RoamingRepository {
    suspend fun loadCountries(language: Language): List<RoamingCountry>

    fun zonePrices(roamingZone: RoamingZone): Flow<List<RoamingZonePrice>>
}
