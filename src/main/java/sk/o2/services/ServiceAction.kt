/*
 * Wraps a non-empty action string; an empty one makes construction throw IllegalArgumentException.
 */
package sk.o2.services

import sk.o2.base.Id

data class ServiceAction(override val value: String) : Id {
    init {
        require(value.isNotEmpty()) { "Invalid service action '$value'" }
    }

    override fun toString() = value
}
