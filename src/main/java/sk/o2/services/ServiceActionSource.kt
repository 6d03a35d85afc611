/*
 * Marker Id with no state: all instances are equal, and reading value throws IllegalStateException
 * with the message "Tag only".
 */
package sk.o2.services

import sk.o2.base.Id

class ServiceActionSource : Id {
    override val value: String
        get() = error("Tag only")

    override fun equals(other: Any?): Boolean = other is ServiceActionSource

    override fun hashCode(): Int = throw NullPointerException()

    override fun toString(): String = value
}
