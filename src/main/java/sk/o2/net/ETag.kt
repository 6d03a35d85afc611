package sk.o2.net

import sk.o2.base.Id

/** The version tag that the backend gives a resource; sent back in If-None-Match. */
class ETag(override val value: String) : Id {
    override fun equals(other: Any?): Boolean = this === other || (other is ETag && value == other.value)

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value
}
