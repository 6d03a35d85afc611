package sk.o2.visualtransformations

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import sk.o2.formatter.PriceFormatter
import sk.o2.formatter.slovakLocale

class AmountInputVisualTransformation : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val price =
            slovakLocale.let {
                // Text that does not parse as a Double gets no formatting.
                text.text.toDoubleOrNull()?.let { PriceFormatter.formatPrice(it, true) }
            }
        if (price == null) {
            // With the identity mapping, cursor positions pass through unchanged while the input
            // is not a number.
            return TransformedText(text, offsetMapping = OffsetMapping.Identity)
        }

        val formatted = price.toString()
        val typedLength = text.length
        return TransformedText(
            text = AnnotatedString(formatted),
            offsetMapping =
                object : OffsetMapping {
                    private val text = formatted

                    // Whitespace and the currency sign are not part of the typed input.
                    override fun transformedToOriginal(offset: Int): Int {
                        val skipOffsets =
                            this.text.withIndex()
                                .filter { (_, char) -> char.isWhitespace() || "€".contains(char) }
                                .map { it.index }
                        // Counts the spaces and euro signs in the formatted string that sit before
                        // the offset. Decimals that the formatter pads ("12.5" shows "12,50") were not
                        // typed either, so the result stays within the typed text.
                        val skippedBefore = skipOffsets.count { it < offset }
                        return (offset - skippedBefore).coerceAtMost(typedLength)
                    }

                    override fun originalToTransformed(offset: Int): Int {
                        val insertionOffsets =
                            this.text.withIndex()
                                .filter { (_, char) -> !char.isWhitespace() && !"€".contains(char) }
                                .map { it.index + 1 }
                        // Entry k is the position just after the k-th kept character, with 0 for
                        // the start. The offset is clamped into the list's range, so out-of-range
                        // positions never throw.
                        val addedBefore = listOf(0) + insertionOffsets
                        return addedBefore[offset.coerceIn(addedBefore.indices)]
                    }
                })
    }
}
