/*
 * String helpers that strip non-alphanumeric characters and parse strict boolean text.
 */
package sk.o2.base.ext

private val sanitizerPattern = lazy { Regex("[^A-Za-z0-9]") }

fun String.sanitize(): String {
    return sanitizerPattern.value.replace(this, "")
}

fun String.parseBoolean(): Boolean? {
    // Matching is case-sensitive, so "True" gives null.
    return when (this) {
        "true" -> true
        "false" -> false
        else -> null
    }
}
