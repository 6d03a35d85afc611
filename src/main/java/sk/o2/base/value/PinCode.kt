/*
 * PIN identifier that requires non-empty, all-digit text at construction.
 */
package sk.o2.base.value

import kotlinx.serialization.Serializable
import sk.o2.base.Id

@Serializable
@JvmInline
value class PinCode(
    override val value: String,
) : Id {
    init {
        // isDigit also accepts non-ASCII Unicode digits.
        require(value.isNotEmpty() && value.all { it.isDigit() }) { "Invalid pin code '$value'" }
    }
}
