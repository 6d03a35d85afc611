/*
 * Response body for top-up transactions; its topUpTransactions field is nullable.
 */
package sk.o2.radost.user.payment.data

import kotlinx.serialization.Serializable

@Serializable
data class ApiTopUpTransactionResponse(
    val topUpTransactions: ApiTransactions?
)
