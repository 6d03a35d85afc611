package sk.o2.radost.user.payment.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Outer wrapper for transaction list response:
 * ```json
 * {"transaction":[{...},{...}]}
 * ```
 */
@Serializable
data class ApiTransactions(
    @SerialName("transaction") val transactions: List<ApiTransaction>,
)
