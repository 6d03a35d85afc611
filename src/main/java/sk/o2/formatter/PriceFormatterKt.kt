/*
 * Defines the Slovak locale and a shared format with two to six decimals, rounded half-up, e.g.
 * 3.5 gives "3,50". formatPrice returns the Price text with its euro sign.
 */
package sk.o2.formatter

import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

val slovakLocale = Locale("sk", "SK")

val numberFormat = NumberFormat.getNumberInstance(slovakLocale).apply {
    minimumFractionDigits = 2
    maximumFractionDigits = 6
    roundingMode = RoundingMode.HALF_UP
}

fun formatPrice(amount: Double, skipLeadingZeros: Boolean): String {
    return PriceFormatter.formatPrice(amount, skipLeadingZeros).toString()
}
