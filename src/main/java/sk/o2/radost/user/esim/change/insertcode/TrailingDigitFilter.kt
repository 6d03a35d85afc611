/*
 * Filters edits to a field that holds one digit. Empty input is stored and reported as null. Input
 * made only of digits, with the cursor at the end, is cut down to its last digit.
 */
package sk.o2.radost.user.esim.change.insertcode

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

private class TrailingDigitFilter(
        private val onDigitFound: (Char?) -> Unit,
        private val valueState: MutableState<TextFieldValue>,
) : (TextFieldValue) -> Unit {
    override fun invoke(fieldValue: TextFieldValue) {
        val text = fieldValue.text
        if (text.isEmpty()) {
            valueState.value = fieldValue
            onDigitFound(null)
            return
        }

        val digit =
                if (text.all { it.isDigit() }) {
                    text.last()
                } else {
                    null
                }

        // Example: "4" becomes "45" with the cursor at 2, so the state becomes "5" with the cursor
        // at 1 and 5 is reported. Text with a non-digit, or a cursor elsewhere, stores and reports
        // nothing.
        if (digit != null && fieldValue.selection == TextRange(text.length, text.length)) {
            // move the cursor to position 1 and report the last entered digit
            valueState.value = fieldValue.copy(text = digit.toString(), selection = TextRange(1))
            onDigitFound(digit)
        }
    }
}
