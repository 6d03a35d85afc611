/*
 * A service's recurring price and original price, plus the optional change-fee expiry, remaining
 * repetitions and discount percentage.
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecurringCharge(
    val priceWithVAT: Double,
    val changeFeeExpiration: String?,
    val originalPriceWithVAT: Double,
    val changeFeeRemainingRepetitions: Int?,
    val changeFeeDiscountPct: Int?,
)
