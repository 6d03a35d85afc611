/*
 * Wraps an answer identifier string, serialized through NboAnswerIdSerializer.
 */
package sk.o2.nbo

import kotlinx.serialization.Serializable
import sk.o2.base.Id

@Serializable(with = NboAnswerIdSerializer::class)
data class NboAnswerId(override val value: String) : Id {
    /**
     * Construction throws IllegalArgumentException for an empty string.
     */
    init {
        require(value.isNotEmpty()) { "Invalid nbo answer id '$value'" }
    }

    override fun toString(): String = value
}
