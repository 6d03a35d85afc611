/*
 * Helpers that turn phone numbers and event texts into display titles and highlight ranges for
 * search. findHighlight is the base: it looks for an already normalized query in the normalized
 * text and returns a start and an exclusive end index. msisdnHighlight applies it to the number
 * with a leading '0' and moves the range past the spaces of the grouped number.
 * buildTitleAndHighlight chooses between the contact name and the number as the title and decides
 * which highlight to keep.
 */
package sk.o2.radost.user.ratedevents.search

import sk.o2.formatter.formatted
import sk.o2.msisdn.Msisdn
import sk.o2.radost.user.ratedevents.Highlight
import sk.o2.radost.user.ratedevents.data.MsisdnPhoneNumber
import sk.o2.radost.user.ratedevents.data.OtherPhoneNumber
import sk.o2.radost.user.ratedevents.data.PhoneNumber

/**
 * Indices in the '0'-prefixed number; msisdnHighlight adds one to a highlight bound for each entry
 * strictly below that bound.
 */
private val groupSeparatorPositions = intArrayOf(4, 8) // Just for letting this code explicit that two spaces will be inserted into the user's number.

/**
 * With a null query it builds only the title, with no highlight: the contact name or the formatted
 * number for an MSISDN, and the raw value for any other number. A non-null query must be non-empty
 * and already normalized, because findHighlight rejects empty queries and normalizes only the
 * text.
 */
internal fun buildTitleAndHighlight(
        number: PhoneNumber,
        contacts: Map<Msisdn, String>,
        query: String?
): TitleAndHighlight {
    var titleHighlight: Highlight? = null
    val title = if (query != null) {
        when (number) {
            is MsisdnPhoneNumber -> {
                val contactText = contacts[number.value]
                // The contact name is tried first; the number is searched only when the name
                // doesn't match, and it is then appended to the title so that the highlight has
                // text to point at.
                val (matchedTitle, contactHighlight) = when {
                    contactText != null -> {
                        val originalTextHighlight = findHighlight(contactText, query)
                        if (originalTextHighlight != null) {
                            // Title/Name
                            Pair(contactText, originalTextHighlight)
                        } else {
                            val msisdnNameHighlight = msisdnHighlight(
                                    query = query,
                                    msisdn = number.value
                            )
                            if (msisdnNameHighlight != null) {
                                val titleText = "$contactText (${number.value.formatted})"
                                // Title/Name (formatted number)
                                val offset = contactText.length + 2 // Length of the name followed by " ("
                                val shiftedHighlight = Highlight(
                                        startIndex = msisdnNameHighlight.startIndex + offset,
                                        endIndex = offset + msisdnNameHighlight.endIndex
                                )
                                Pair(titleText, shiftedHighlight)
                            } else {
                                // Nothing was found => the highlight won't be set
                                Pair(contactText, null)
                            }
                        }
                    }
                    else -> {
                        // Case where contact wasn't found
                        val titleText = number.value.formatted
                        // The title is the formatted number itself, so the shifted highlight from
                        // msisdnHighlight is used as it is.
                        val msisdnHighlight = msisdnHighlight(query, number.value)
                        Pair(titleText, msisdnHighlight)
                    }
                }

                titleHighlight = contactHighlight
                matchedTitle
            }
            is OtherPhoneNumber -> {
                // Other numbers are searched and shown as their raw value, without formatting.
                val found = findHighlight(number.value, query)
                titleHighlight = found
                number.value
            }
        }
    } else {
        when (number) {
            is MsisdnPhoneNumber -> {
                val contactUnderNumber = contacts[number.value]
                contactUnderNumber ?: number.value.formatted
            }
            is OtherPhoneNumber -> {
                number.value
            }
        }
    }

    return TitleAndHighlight(
            title = title,
            titleHighlight = titleHighlight
    )
}

/**
 * Example: listOf("5 s", "x") gives "5 s | x".
 */
fun joinWithPipes(list: List<String>): String {
    return list.joinToString(" | ")
}

// Finds the query in the number prefixed with "0" and shifts the highlight by the separators inserted at groupSeparatorPositions
fun msisdnHighlight(query: String, msisdn: Msisdn): Highlight? {
    // Example: a match from 5 to 9 in this string becomes 6 to 11, because 4 is below both bounds
    // and 8 is below only the end.
    val debrandedMsisdn = '0' + msisdn.value
    val nameHighlight = findHighlight(text = debrandedMsisdn, query = query)
    return nameHighlight?.let {
        var shiftedStart = it.startIndex
        // Both bounds are compared with the unshifted positions, so a position equal to a bound
        // leaves that bound unchanged.
        groupSeparatorPositions.forEach { separatorPosition ->
            if (separatorPosition < shiftedStart) {
                shiftedStart++
            }
        }
        var shiftedEnd = it.endIndex
        groupSeparatorPositions.forEach { separatorPosition ->
            if (separatorPosition < shiftedEnd) {
                shiftedEnd++
            }
        }
        Highlight(startIndex = shiftedStart, endIndex = shiftedEnd)
    }
}

// Searches the query in the normalized text
fun findHighlight(text: String, query: String): Highlight? {
    // Throws IllegalArgumentException for an empty query, which would otherwise match at index 0
    // of every text; RatedEventItemsBuilder skips searching when its query is empty.
    require(query.isNotEmpty())
    // Only the text is normalized, so the query must be normalized beforehand, and the indices are
    // positions in the normalized text. Example: the text "Ján" with the query "an" gives 1 to 3.
    val index = text.normalizeForSearch().indexOf(query)
    return if (index >= 0) {
        Highlight(startIndex = index, endIndex = query.length + index)
    } else {
        null
    }
}
