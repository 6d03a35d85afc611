package sk.o2.country

import kotlinx.serialization.Serializable
import sk.o2.base.Id
import sk.o2.serialization.IdSerializer

/** A country's ISO 3166-1 alpha-2 code, e.g. "SK". */
@Serializable(with = CountryIdSerializer::class)
class CountryId(override val value: String) : Id {
    override fun equals(other: Any?): Boolean = this === other || (other is CountryId && value == other.value)

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value
}

object CountryIdSerializer : IdSerializer<CountryId>(::CountryId, "CountryId")
