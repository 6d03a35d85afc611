/*
 * Models a subscriber's debt: a main amount, a separate "other" amount with its level, and
 * optional breakdown details. It also holds the mutation state of a payment against it.
 */
package sk.o2.radost.user.payment

import kotlinx.serialization.Serializable
import sk.o2.mutation.MutationState

data class Debt(
    val id: DebtId,
    val amount: Double,
    val otherAmount: Double,
    val annualAmount: Double?,
    val suspended: Boolean,
    val otherAmountLevel: OtherAmountLevel,
    val lastOverUsagePaymentDateTime: Long?,
    val otherAmountComputedAt: Long?,
    val details: List<Detail>?,
    val paymentMutationState: MutationState,
) {
    enum class OtherAmountLevel {
        WITHOUT_DEBT,
        WITH_DEBT,
        WITH_DEBT_AND_BLOCKED,
    }

    @Serializable
    data class Detail(
        val category: Category,
        val amount: Double,
    ) {
        /**
         * Moving a value to or from AccumulatedOverUsage.Category needs an explicit mapping.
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
}
