/*
 * PUK identifier that requires non-empty, all-digit text at construction.
 */
package sk.o2.base.value

import kotlinx.serialization.Serializable
import sk.o2.base.Id

@Serializable
@JvmInline
value class PukCode(
    override val value: String,
) : Id {
    init {
        // Any Unicode digit, not only 0-9, passes isDigit.
        require(value.isNotEmpty() && value.all { it.isDigit() }) { "Invalid pin code '$value'" }
    }
}
