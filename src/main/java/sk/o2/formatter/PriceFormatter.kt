/*
 * Formats an amount with the shared Slovak numberFormat and wraps it in a Price, optionally
 * trimming the decimals of whole amounts.
 */
package sk.o2.formatter

import java.text.NumberFormat

object PriceFormatter {

    fun formatPrice(amount: Double, skipLeadingZeros: Boolean): Price {
        return formatPrice(numberFormat, amount, skipLeadingZeros)
    }

    private fun formatPrice(
        currencyFormatter: NumberFormat,
        amount: Double,
        skipLeadingZeros: Boolean,
    ): Price {
        val rawResult = currencyFormatter.format(amount)
        return Price(
                amount = when (skipLeadingZeros) {
                    // Only text ending in "00" is trimmed, and always by three characters: 12.0
                    // gives "12,00" and then "12", while 12.5 gives "12,50" and is kept.
                    true -> {
                        // drop the ",00" decimal part of whole amounts
                        if (rawResult.endsWith("00")) rawResult.dropLast(3) else rawResult
                    }
                    false -> {
                        rawResult
                    }
                }
        )
    }
}
