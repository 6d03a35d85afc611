package sk.o2.country

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import sk.o2.base.Id
import sk.o2.serialization.IdSerializer

/**
 * A country's ISO 3166-1 alpha-2 code, e.g. "SK". Parcelable: the country pickers key their list
 * rows by it, and Compose keeps row state only under keys a Bundle can hold.
 */
@Parcelize
@Serializable(with = CountryIdSerializer::class)
class CountryId(override val value: String) : Id, Parcelable {
    override fun equals(other: Any?): Boolean = this === other || (other is CountryId && value == other.value)

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value
}

object CountryIdSerializer : IdSerializer<CountryId>(::CountryId, "CountryId")
