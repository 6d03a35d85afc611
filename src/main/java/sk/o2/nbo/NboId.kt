/*
 * Wraps an nbo id string without validation; toString returns it unchanged.
 */
package sk.o2.nbo

import sk.o2.base.Id

data class NboId(override val value: String) : Id {
    override fun toString(): String = value
}
