package sk.o2.radost.order.barcodescanner.processing

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Inserts a whitespace separator between text input every 3 characters.
 * Does not allow inputting more than 18 characters.
 * */
object SimSerialNumberTransformation : VisualTransformation {
    private val nonDigitRegex: Regex by lazy { "\\D".toRegex() }

    override fun filter(text: AnnotatedString): TransformedText {
        val rawText = text.text.replace(nonDigitRegex, "")
        // Non-digits are stripped and at most 18 digits are shown, as six groups of three.
        val rawLimit = if (rawText.length > 18) rawText.take(18) else rawText
        // format input with space separator every 3 digits
        val formattedText = rawLimit.chunked(3).joinToString(" ")
        return TransformedText(
            AnnotatedString(formattedText),
            SimSerialNumberOffsetMapping(rawLimit, formattedText)
        )
    }
}
