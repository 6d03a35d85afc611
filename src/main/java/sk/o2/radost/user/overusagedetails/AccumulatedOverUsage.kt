/*
 * Serializable over-usage charge for one category, where chargeValueWithVAT is the amount
 * including VAT.
 */
package sk.o2.radost.user.overusagedetails

import kotlinx.serialization.Serializable

@Serializable
data class AccumulatedOverUsage(
    val category: Category,
    val chargeValueWithVAT: Double,
) {
    /**
     * These constants have the same names as Debt.Detail.Category, but it is a separate type.
     */
    enum class Category {
        VOICE,
        SMS_MMS,
        ADDED_DATA,
        PREMIUM,
        ROAMING_DATA,
        SINGLE_EXPENSES,
        OTHER,
    }
}
