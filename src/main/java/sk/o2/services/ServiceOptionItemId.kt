/*
 * A typed id for one item of an option group, compared by its string value and written as that
 * bare string.
 */
package sk.o2.services

import kotlinx.serialization.Serializable
import sk.o2.base.Id
import sk.o2.serialization.IdSerializer

@Serializable(with = ServiceOptionItemIdSerializer::class)
class ServiceOptionItemId(override val value: String) : Id {
    /**
     * Equal only to another ServiceOptionItemId with the same value, so ids of other types never
     * match it, even when their strings are equal.
     */
    override fun equals(other: Any?): Boolean = this === other || (other is ServiceOptionItemId && value == other.value)

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value
}

object ServiceOptionItemIdSerializer : IdSerializer<ServiceOptionItemId>(::ServiceOptionItemId, "ServiceOptionItemId")
