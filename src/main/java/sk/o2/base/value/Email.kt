/*
 * Email identifier whose constructor rejects text that does not fully match the shared email
 * regex.
 */
package sk.o2.base.value

import kotlinx.serialization.Serializable
import sk.o2.base.Id
import sk.o2.regex.RegexHelper

@Serializable
@JvmInline
value class Email(
    override val value: String,
) : Id {
    init {
        require(RegexHelper.emailRegex.matches(value)) { "Invalid email '$value'" }
    }
}
