/*
 * The subscriber's debt: recurring and other amounts, the other amount's level, network suspension
 * and optional dates.
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiCurrentDebt(
    val rcAmount: Double,
    val otherAmount: Double,
    val isNtwSuspended: Boolean,
    val otherAmountLevel: String,
    val lastOverUsagePaymentDateTime: String?,
    val ballanceAt: String?,
)
