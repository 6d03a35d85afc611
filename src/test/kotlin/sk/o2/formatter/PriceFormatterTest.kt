/*
 * Checks price formatting that uses a comma decimal separator and a non-breaking space before the
 * euro sign.
 */
package sk.o2.formatter

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PriceFormatterTest {

    @Test
    fun wholeAmountsLoseTheirZeroDecimalsOnlyWhenAsked() {
        // skipLeadingZeros drops the ",00" of a whole amount only, so 12.5 keeps both decimals.
        assertEquals("12\u00A0\u20ac", formatPrice(12.0, skipLeadingZeros = true))
        assertEquals("12,00\u00A0\u20ac", formatPrice(12.0, skipLeadingZeros = false))
        assertEquals("12,50\u00A0\u20ac", formatPrice(12.5, skipLeadingZeros = true))
    }

    @Test
    fun roundsHalfUpAtTheSixthDecimal() {
        // A 5 in the seventh decimal rounds the sixth up, giving 1,234568, and amount holds the
        // number without the currency.
        assertEquals("1,234568", PriceFormatter.formatPrice(1.2345675, skipLeadingZeros = false).amount)
    }
}
