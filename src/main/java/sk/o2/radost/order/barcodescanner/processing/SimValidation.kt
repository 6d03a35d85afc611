/*
 * Holds two lazily compiled regexes for four- and five-digit groups bounded by whitespace.
 */
package sk.o2.radost.order.barcodescanner.processing

object SimValidation {
    val firstPattern by lazy { "(^\\d{4}\\s) ".toRegex() }
    val secondPattern by lazy { "(\\s\\d{5}\\s)".toRegex() }
}
