/*
 * Serializable transaction identified only by its uid, with a nested enum of transaction types.
 */
package sk.o2.ocr.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiTransaction(
        val uid: String,
) {

    /**
     * VERIFICATION is the only constant, so no other type can be expressed.
     */
    enum class TransactionType {
        VERIFICATION
    }
}
