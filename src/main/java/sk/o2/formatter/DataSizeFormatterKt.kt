/*
 * Shared Slovak number format with exactly two decimals, always rounded down, e.g. 1.999 gives
 * "1,99".
 */
package sk.o2.formatter

import java.math.RoundingMode
import java.text.NumberFormat

val dataSizeFormat: NumberFormat = NumberFormat.getNumberInstance(slovakLocale).apply {
    minimumFractionDigits = 2
    maximumFractionDigits = 2
    roundingMode = RoundingMode.FLOOR
}
