/*
 * Extracts discount figures from an API complex and stores them for one subscriber. Services are
 * filtered for eligibility, the first eligible service's first recurring charge supplies prices,
 * remaining cycles and percent, and the result goes to DiscountDao.saveDiscountData with the
 * full-refresh flag. Null is saved when nothing qualifies.
 */
package sk.o2.radost.user.discount

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import kotlin.math.roundToInt
import sk.o2.complex.ApiComplexProcessor
import sk.o2.complex.model.ApiComplex
import sk.o2.subscriber.SubscriberId

@Inject
@ContributesIntoSet(AppScope::class)
class DiscountComplexProcessor(private val discountDao: DiscountDao) : ApiComplexProcessor {

    override fun process(
        apiComplex: ApiComplex,
        subscriberId: SubscriberId,
        fullRefresh: Boolean,
    ) {
        // Only an active ("A") service of group "I" (included in the tariff) whose type is listed
        // here can carry the discount.
        val discountServiceCodes = listOf("XMS_VOICE", "DATA_PREP")
        // A service with a null or empty charge list is passed over even if eligible; only the
        // first charge of the first matching service counts.
        val discountCharge = apiComplex.servicesAndUsage.service
            .firstNotNullOfOrNull { service ->
                service.recurringCharge
                    ?.firstOrNull()
                    ?.takeIf { _ ->
                        service.status == "A" && service.group == "I" && service.type in discountServiceCodes
                    }
            }

        val discountData = discountCharge?.let { charge ->
            val validityCycles = charge.changeFeeRemainingRepetitions?.takeIf { it > 0 } ?: return@let null
            // Without an explicit percent it comes from the prices: 8.00 against 10.00 gives (1 -
            // 0.8) * 100 = 20, clamped into 0..100.
            val discountPercent = charge.changeFeeDiscountPct
                ?: ((1 - charge.priceWithVAT / charge.originalPriceWithVAT) * 100).roundToInt().coerceIn(0, 100)

            Discount.Data(
                originalPrice = charge.originalPriceWithVAT,
                discountedPrice = charge.priceWithVAT,
                validityCycles = validityCycles,
                discountPercent = discountPercent,
            )
        }

        discountDao.saveDiscountData(discountData, subscriberId, fullRefresh)
    }
}
