/*
 * Stores which easter egg gift the subscriber opened, reports whether an easter egg should still
 * be offered, and redeems the stored gift with the backend. openEasterEgg and fetchEasterEgg write
 * through the DAO on the IO dispatcher. getEasterEggsFlow combines the DAO's opened flag with a
 * configured end time. redeemPromoCode reads the stored gift, logs a GDPR consent entry, then
 * calls the API, so a gift must have been saved by openEasterEgg first.
 */
package sk.o2.radost.easteregg.data

import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import kotlin.time.Clock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import sk.o2.clock.toEpochMillis
import sk.o2.config.ConfigDao
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.gdpr.GdprLogEntry
import sk.o2.gdpr.GdprLogger
import sk.o2.net.ApiException
import sk.o2.radost.easteregg.EasterEggGift
import sk.o2.radost.easteregg.EasterEggRepository
import sk.o2.radost.easteregg.UsedPromoCodeException
import sk.o2.radost.easteregg.data.remote.EasterEggApiClient
import sk.o2.subscriber.SubscriberId
import sk.o2.base.di.SubscriberScope

@ContributesBinding(SubscriberScope::class)
@SingleIn(SubscriberScope::class)
@Inject
class EasterEggRepositoryImpl(
    private val dispatcherProvider: DispatcherProvider,
    private val configDao: ConfigDao,
    private val easterEggDao: EasterEggDao,
    private val clock: Clock,
    private val gdprLogger: GdprLogger,
    private val subscriberId: SubscriberId,
    private val apiClient: EasterEggApiClient,
) : EasterEggRepository {
    override suspend fun redeemPromoCode(promoCode: String) {
        // Takes only the gift's current value; a null gift throws IllegalStateException before any
        // logging or network call.
        val gift = easterEggDao.selectedGift.first() ?: error("No easter egg gift stored.")

        // Consent is logged before the API call, so it is recorded even when the redemption then
        // fails.
        gdprLogger.log(
            GdprLogEntry(
                mapOf(
                    "Name of consent" to "Radost merch 2025",
                    "Short text of the consent and URL" to "\"$promoCode\"",
                    "Submitted state of consent" to "Checked",
                    "Identification of customer on the form" to "\"${subscriberId.value}\"",
                ),
            ),
        )

        try {
            apiClient.usePromoCode(
                when (gift) {
                    EasterEggGift.HOODIE -> "RA_EASTEREGG_MERCH_HOODIE"
                    EasterEggGift.T_SHIRT -> "RA_EASTEREGG_MERCH_TSHIRT"
                    EasterEggGift.SHOPPING_BAG -> "RA_EASTEREGG_MERCH_BAG"
                },
            )
        } catch (e: ApiException) {
            // All promo codes for this gift have already been handed out
            if (e.status == 422 && e.errorCode?.contains("PROMO_CODE_COUNT_EXCEEDED", true) == true) {
                // Only a 422 whose error code contains PROMO_CODE_COUNT_EXCEEDED, ignoring case,
                // becomes UsedPromoCodeException; every other ApiException is rethrown unchanged.
                throw UsedPromoCodeException()
            } else {
                throw e
            }
        }
    }

    override suspend fun openEasterEgg(gift: EasterEggGift) {
        withContext(dispatcherProvider.io) { easterEggDao.saveGift(gift) }
    }

    override suspend fun fetchEasterEgg() {
        // Writes the DAO's dummy record; no API request is made here.
        withContext(dispatcherProvider.io) { easterEggDao.saveDummy() }
    }

    override fun getEasterEggsFlow(): Flow<Boolean> =
        combine(
            configDao.observe(EasterEggUpperDateValidityIntervalKey),
            easterEggDao.isOpened,
        ) { easterEggUntil, giftOpen ->
            if (giftOpen) {
                false // No easter egg here, you already open easter egg
            } else {
                // With an end time of 1000 and a clock of 999 this emits true; at 1000, or with no
                // configured value, it emits false. The clock is read only when a source emits, so
                // passing time alone never changes the value.
                easterEggUntil != null && easterEggUntil > clock.toEpochMillis()
            }
        }
}
