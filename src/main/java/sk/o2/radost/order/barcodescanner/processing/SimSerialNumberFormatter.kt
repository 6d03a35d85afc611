/*
 * Rewrites an Editable in place as digit groups of three separated by spaces, remembering the last
 * formatted text so that a call that sees exactly that text does nothing.
 */
package sk.o2.radost.order.barcodescanner.processing

import android.text.Editable

class SimSerialNumberFormatter : (Editable?) -> Unit {
    override fun invoke(editable: Editable?) {
        if ("$editable" != formattedText) {
            val rawText = "$editable".replace(nonDigitRegex, "")
            // With more than 18 digits, formattedText keeps its previous value and is written
            // back, which undoes the edit.
            if (rawText.length <= 18) {
                // format input with space separator every 3 digits
                formattedText = rawText.chunked(3).joinToString(" ")
                editable?.filters = arrayOf()
            }
            editable?.replace(0, editable.length, formattedText, 0, formattedText.length)
        }
    }

    private var formattedText = ""

    private companion object {
        val nonDigitRegex: Regex by lazy { "\\D".toRegex() }
    }
}
