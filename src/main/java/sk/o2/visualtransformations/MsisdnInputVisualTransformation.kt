/*
 * Builds the phone-number transformation and turns regex matches into display text joined by
 * no-break spaces.
 */
package sk.o2.visualtransformations

import sk.o2.msisdn.fallbackRegex
import sk.o2.msisdn.regex

fun createMsisdnTransformation(): BaseMsisdnVisualTransformation {
    return BaseMsisdnVisualTransformation()
}

fun formatMsisdn(g1: String, g3: String, g5: String, g7: String): String {
    // A blank first group is dropped; one character is joined onto the next group, and a longer
    // one gets its own separator.
    return when {
        g1.isBlank() -> "$g3\u00a0$g5\u00a0$g7"
        g1.length == 1 -> "$g1$g3\u00a0$g5\u00a0$g7"
        else -> "$g1\u00a0$g3\u00a0$g5\u00a0$g7"
    }
}

internal fun FormattedInputMsisdnOrNull(input: String): String? {
    // Group 1 may be absent and becomes empty; a missing group 3, 5 or 7 gives null.
    val groups = regex.find(input)?.groups ?: return null
    val g1 = groups[1]?.value ?: ""
    val g3 = groups[3]?.value ?: return null
    val g5 = groups[5]?.value ?: return null
    val g7 = groups[7]?.value ?: return null
    return formatMsisdn(g1, g3, g5, g7)
}

private fun extendedFormattedInputMsisdnOrNull(input: String): String? {
    val groups = fallbackRegex.find(input)?.groups ?: return null
    val g1 = groups[1]?.value ?: ""
    val g3 = groups[3]?.value ?: return null
    val g6 = groups[6]?.value ?: return null
    val g8 = groups[8]?.value ?: return null
    return formatMsisdn(g1, g3, g6, g8)
}
