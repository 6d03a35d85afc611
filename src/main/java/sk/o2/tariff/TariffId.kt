/*
 * Wraps a non-empty tariff id string that is compared, hashed and printed by that string alone,
 * and serialized with TariffIdSerializer.
 */
package sk.o2.tariff

import kotlinx.serialization.Serializable
import sk.o2.base.Id

@Serializable(with = TariffIdSerializer::class)
class TariffId(override val value: String) : Id {

    init {
        // An empty value throws IllegalArgumentException here; blank values such as a single space
        // still pass.
        require(value.isNotEmpty()) { "Invalid tariff id '$value'" }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another TariffId can be equal, so a plain String with the same value is not.
        if (other !is TariffId) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    /**
     * Returns the bare value, so string templates insert the id itself.
     */
    override fun toString(): String {
        return value
    }

    // The serialization plugin gives the companion serializer(), which returns TariffIdSerializer.
    companion object
}
