/*
 * Maps charge-period codes to days: W gives 7, both month codes give 30, and any other code
 * throws.
 */
package sk.o2.radost.tariff

fun String.toChargePeriodDays() = when (this) {
    "W" -> 7 // Week
    "30D" -> 30 // Month
    "M" -> 30 // Month
    else -> error("Unknown charge period '$this'.")
}
