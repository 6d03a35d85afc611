/*
 * A typed id for a service's UI category, compared by its string value and serialized as that bare
 * string.
 */
package sk.o2.servicedetails

import kotlinx.serialization.Serializable
import sk.o2.base.Id
import sk.o2.serialization.IdSerializer

@Serializable(with = ServiceUiCategoryIdSerializer::class)
class ServiceUiCategoryId(override val value: String) : Id {
    /**
     * Equal only to another ServiceUiCategoryId holding the same value. hashCode follows value so
     * the two stay consistent.
     */
    override fun equals(other: Any?): Boolean = this === other || (other is ServiceUiCategoryId && value == other.value)

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value
}

object ServiceUiCategoryIdSerializer : IdSerializer<ServiceUiCategoryId>(::ServiceUiCategoryId, "ServiceUiCategoryId")
