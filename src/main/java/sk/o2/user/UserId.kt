/*
 * Wraps the user's id string. Equality, hash and text come from that string, so two instances with
 * the same id are equal.
 */
package sk.o2.user

import kotlinx.serialization.Serializable
import sk.o2.base.Id
import sk.o2.serialization.IdSerializer

/** The logged-in user's id, as the backend gives it. */
@Serializable(with = UserIdSerializer::class)
class UserId(override val value: String) : Id {
    override fun equals(other: Any?): Boolean = this === other || (other is UserId && value == other.value)

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value
}

/**
 * Decoding builds each UserId through its constructor.
 */
object UserIdSerializer : IdSerializer<UserId>(::UserId, "UserId")
