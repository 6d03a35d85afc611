/*
 * Turns the service list into discount data, or null when no usable discount charge exists.
 */
package sk.o2.radost.user.discount

import sk.o2.complex.model.ApiService
import kotlin.math.roundToInt

class DiscountDataMapper : (List<ApiService>) -> Discount.Data? {
  companion object {
    /**
     * Takes the first service matching the fixed status, type and code, then its first recurring
     * charge; null results if nothing matches or recurringMonths is missing or not positive.
     * Without discountPercentage the value is derived and rounded to a multiple of 5: base 10.0,
     * actual 7.4 gives 26 / 5 = 5.2, rounded to 5, times 5 = 25.
     */
    fun toDiscountData(apiServices: List<ApiService>): Discount.Data? {
      return apiServices
          .firstOrNull { it.status == "A" && it.type == "I" && it.code == "XMS_VOICE" }
          ?.recurringCharges
          ?.firstOrNull()
          ?.let { charge ->
            Discount.Data(
                basePrice = charge.basePrice,
                actualPrice = charge.actualPrice,
                recurringMonths = charge.recurringMonths?.takeIf { it > 0 } ?: return@let null,
                discountPercentageDividable5 =
                charge.discountPercentage ?: (((1 - charge.actualPrice / charge.basePrice) * 100 / 5).roundToInt() * 5).coerceIn(0, 100)
            )
          }
    }
  }
  override fun invoke(apiServices: List<ApiService>): Discount.Data? {
    return toDiscountData(apiServices)
  }
}
