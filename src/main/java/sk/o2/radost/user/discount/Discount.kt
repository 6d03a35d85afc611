/*
 * Pairs optional discount figures with a promo-code mutation state; only the figures are
 * serializable, and null means no discount.
 */
package sk.o2.radost.user.discount

import kotlinx.serialization.Serializable
import sk.o2.mutation.MutationState

data class Discount(
    val data: Data?,
    val promoCodeMutationState: MutationState,
) {
    @Serializable
    data class Data(
        val originalPrice: Double,
        val discountedPrice: Double,
        val validityCycles: Int,
        val discountPercent: Int,
    )
}
