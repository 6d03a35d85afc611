/*
 * Renders a nine-digit value "905123456" as "0905 123 456", and strips text to digits and '+'.
 */
package sk.o2.formatter

import sk.o2.msisdn.Msisdn

val Msisdn.formatted: String
    get() = "0${value.substring(0, 3)}\u00A0${value.substring(3, 6)}\u00A0${value.substring(6, 9)}"

fun String.digitsOnly(): String =
    fold(StringBuilder()) { sb, char ->
        if(char.isDigit() || char == '+') sb.append(char) else sb
    }.toString()
