/*
 * Wraps a non-empty string as a mutation identifier that compares and hashes by value, prints as
 * the bare string and is serialized through MutationIdSerializer.
 */
package sk.o2.mutation

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

import sk.o2.base.Id

@Serializable(MutationIdSerializer::class)
public class MutationId(public override val value: String) : Id {

    init {
        // An empty value throws IllegalArgumentException at construction.
        require(value.isNotEmpty()) { "Invalid mutation id '$value'" }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MutationId) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value
    }

    public companion object
}
