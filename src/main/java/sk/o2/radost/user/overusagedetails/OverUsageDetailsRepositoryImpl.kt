/*
 * Fetches the charges for a period and amount, maps each backend category code to an
 * AccumulatedOverUsage category, and hands the list to the DAO. The DAO stores it under the
 * period-and-amount key, together with the current time and the subscriber's id.
 */
package sk.o2.radost.user.overusagedetails

import dev.zacsweers.metro.Inject
import kotlin.time.Clock
import sk.o2.clock.toEpochMillis
import sk.o2.subscriber.SubscriberId

/**
 * Fetches the charges accumulated between two over-usage payments and stores them.
 */
@Inject
class OverUsageDetailsRepositoryImpl(
    val subscriberId: SubscriberId,
    val overUsageDetailsDao: OverUsageDetailsDaoImpl,
    private val apiClient: OverUsageDetailsApiClient,
    private val clock: Clock,
) {
    /** [from] is the previous over-usage payment's time (null for the first), [to] this one's. */
    suspend fun sync(from: Long?, to: Long, amount: Double) {
        // A null answer becomes an empty list, so an empty list is still saved under the key.
        val charges = apiClient.fetchOverUsageDetails(from, to, amount).orEmpty()
        val data = charges.map {
            // Any category code not in the list below, including an unknown one, becomes OTHER,
            // and the price with VAT passes through unchanged.
            AccumulatedOverUsage(
                category = when (it.category) {
                    "OCC" -> AccumulatedOverUsage.Category.SINGLE_EXPENSES
                    "DATA" -> AccumulatedOverUsage.Category.ROAMING_DATA
                    "VOICE" -> AccumulatedOverUsage.Category.VOICE
                    "SMS_MMS" -> AccumulatedOverUsage.Category.SMS_MMS
                    "DATA_EXTENSION" -> AccumulatedOverUsage.Category.ADDED_DATA
                    "VAS" -> AccumulatedOverUsage.Category.PREMIUM
                    else -> AccumulatedOverUsage.Category.OTHER
                },
                chargeValueWithVAT = it.chargeValueWithVAT,
            )
        }
        // For from null, to 1000 and amount 2.5, formatCacheKey gives the key "null-1000-2.5".
        overUsageDetailsDao.save(from, to, amount, data, clock.toEpochMillis(), subscriberId)
    }
}
