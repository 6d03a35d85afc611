/*
 * Wraps an invoice profile id string, with value-based equality and serialization through
 * InvoiceProfileIdSerializer.
 */
package sk.o2.subscriber

import kotlinx.serialization.Serializable
import sk.o2.base.Id

/**
 * Invoice profile ID.
 */
@Serializable(with = InvoiceProfileIdSerializer::class)
public class InvoiceProfileId(override val value: String) : Id {
    init {
        // Empty strings throw IllegalArgumentException, so every instance holds at least one
        // character.
        require(value.isNotEmpty()) { "Invalid invoice profile id '$value'" }
    }

    override fun equals(other: Any?): Boolean =
        (other is InvoiceProfileId) &&
            this.value == other.value

    override fun hashCode(): Int =
        value.hashCode()

    override fun toString(): String =
        value
}
