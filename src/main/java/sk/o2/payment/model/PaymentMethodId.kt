/*
 * Payment method id held as a non-empty string, equal by value and serialized through
 * PaymentMethodIdSerializer.
 */
package sk.o2.payment.model

import kotlinx.serialization.Serializable
import sk.o2.base.Id

@Serializable(PaymentMethodIdSerializer::class)
class PaymentMethodId(override val value: String) : Id {
    init {
        // An empty id throws IllegalArgumentException here.
        require(value.isNotEmpty()) { "Invalid payment method id '$value'" }
    }

    override fun equals(other: Any?) = other is PaymentMethodId && value == other.value
    override fun hashCode() = value.hashCode()
    override fun toString() = value
}
