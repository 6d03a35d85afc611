/*
 * Parses phone numbers into Msisdn values by matching the whole string against a lazily compiled
 * pattern: an optional +421, 421 or 0 prefix, then three three-digit blocks with optional
 * whitespace between them.
 */
@file:JvmName("MsisdnKt")

package sk.o2.msisdn

internal val regex: Regex by lazy {
    Regex(
        "^(\\+?421|0)?(\\s*)([0-9]{3})(\\s*)([0-9]{3})(\\s*)([0-9]{3})$",
        setOf(RegexOption.COMMENTS, RegexOption.IGNORE_CASE)
    )
}

val fallbackRegex: Regex by lazy {
    Regex(
        "^(.+?)(([0-9]{3})([0-9]{3})([0-9]{3}))$",
        setOf(RegexOption.COMMENTS, RegexOption.IGNORE_CASE)
    )
}

// Joins the three digit blocks of a recognised number, or returns null
public fun parseMsisdn(value: String): Msisdn? {
    // For example, +421 901 234 567 yields the blocks 901, 234 and 567, giving 901234567; any
    // extra character makes the match fail and returns null.
    val match = regex.find(value) ?: return null
    val g3 = match.groups[3]?.value?.takeIf { it.isNotEmpty() } ?: return null
    val g5 = match.groups[5]?.value?.takeIf { it.isNotEmpty() } ?: return null
    val g7 = match.groups[7]?.value?.takeIf { it.isNotEmpty() } ?: return null
    val msisdn = "$g3$g5$g7"
    return Msisdn(msisdn)
}
