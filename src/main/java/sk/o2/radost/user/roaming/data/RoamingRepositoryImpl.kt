/*
 * Supplies roaming data along two separate paths. The country list is decoded from a bundled raw
 * JSON resource and localized to the caller's language. Zone prices come from the DAO's
 * database-backed flow, filtered to one zone.
 */
package sk.o2.radost.user.roaming.data

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.language.Language
import sk.o2.logger.LOG
import android.app.Application
import sk.o2.radost.R

@Inject
@ContributesBinding(AppScope::class)
class RoamingRepositoryImpl(
    private val app: Application,
    private val json: Json,
    dispatcherProvider: DispatcherProviderImpl,
    private val zonePriceDao: RoamingZonePriceDao,
) : RoamingRepository {

    @OptIn(ExperimentalSerializationApi::class)
    override suspend fun loadCountries(language: Language): List<RoamingCountry> = withContext(Dispatchers.IO) {
        // Countries are bundled as a raw JSON resource; a broken resource yields no countries.
        val countries = try {
            // use closes the resource stream whether decoding succeeds or throws.
            app.resources.openRawResource(R.raw.roaming_zones).use { inputStream ->
                json.decodeFromStream<List<JsonRoamingCountry>>(inputStream)
            }
        } catch (exception: Exception) {
            LOG.recordThrowable(exception)
            emptyList()
        }
        // Mapping runs outside the try, so an unknown zone code such as "Z4" throws an
        // IllegalStateException to the caller instead of yielding an empty list.
        countries.map { jsonRoamingCountry ->
            RoamingCountry(
                countryName = when (language) {
                    Language.SLOVAK -> jsonRoamingCountry.slovakName
                    // Czech has no name of its own in the resource, so it shows the English one.
                    Language.ENGLISH, Language.CZECH -> jsonRoamingCountry.englishName
                    Language.HUNGARIAN -> jsonRoamingCountry.hungarianName
                },
                zone = when (jsonRoamingCountry.zone) {
                    "Z1" -> RoamingZone.ZONE_1
                    "Z2" -> RoamingZone.ZONE_2
                    "Z3" -> RoamingZone.ZONE_3
                    else -> error("Unknown roaming zone: ${jsonRoamingCountry.zone}")
                },
            )
        }
    }

    override fun zonePrices(roamingZone: RoamingZone): Flow<List<RoamingZonePrice>> {
        // Each database emission holds every zone's prices. After filtering, distinctUntilChanged
        // drops emissions where this zone's list is unchanged: when only ZONE_2 prices change, a
        // ZONE_1 collector gets nothing new.
        return zonePriceDao.roamingZonePrices.map { prices ->
            prices.filter { it.zone == roamingZone }
        }.distinctUntilChanged()
    }
}
