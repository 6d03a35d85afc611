/*
 * Serializable legacy debt record with two amounts, suspension flag, level text and nullable
 * extras.
 */
package sk.o2.radost.db.migration

import kotlinx.serialization.Serializable

@Serializable
internal data class LegacyDebt(
    val amount: Double,
    val otherAmount: Double,
    val suspended: Boolean,
    val otherAmountLevel: String,
    val lastOverUsagePaymentDateTime: Long?,
    val otherAmountComputedAt: Long?,
    val processing: Boolean?,
)
