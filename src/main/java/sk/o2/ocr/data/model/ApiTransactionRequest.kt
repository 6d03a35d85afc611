/*
 * Serializable request body whose single field is an ApiTransaction type, encoded by
 * kotlinx.serialization under its constant name.
 */
package sk.o2.ocr.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiTransactionRequest(
        val transactionType: ApiTransaction.TransactionType
)
