/*
 * Wraps a web address string as an Id. Its equality, hash and text come from the string alone.
 */
package sk.o2.url

import kotlinx.serialization.Serializable
import sk.o2.base.Id
import sk.o2.serialization.IdSerializer

/** A web address the app opens or shows. */
@Serializable(with = UrlSerializer::class)
class Url(override val value: String) : Id {
    override fun equals(other: Any?): Boolean = this === other || (other is Url && value == other.value)

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value
}

/**
 * Decoding builds each Url through its constructor reference.
 */
object UrlSerializer : IdSerializer<Url>(::Url, "Url")
