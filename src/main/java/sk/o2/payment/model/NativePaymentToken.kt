/*
 * Wraps a token string that is compared, hashed and printed by that string alone.
 */
package sk.o2.payment.model

import sk.o2.base.Id

class NativePaymentToken(override val value: String) : Id {
    override fun equals(other: Any?) = other is NativePaymentToken && value == other.value
    override fun hashCode() = value.hashCode()
    override fun toString() = value
}
