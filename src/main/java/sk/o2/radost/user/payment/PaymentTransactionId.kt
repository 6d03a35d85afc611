/*
 * Serializable identifier of a payment transaction; an empty value throws IllegalArgumentException
 * on construction.
 */
package sk.o2.radost.user.payment

import kotlinx.serialization.Serializable
import sk.o2.base.Id

@JvmInline
@Serializable
value class PaymentTransactionId(override val value: String) : Id {

    init {
        require(value.isNotEmpty()) {
            "Invalid payment transaction ID '$value'"
        }
    }
}
