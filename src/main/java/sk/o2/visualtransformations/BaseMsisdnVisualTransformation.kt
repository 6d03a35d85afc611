/*
 * Shows a typed phone number in the grouped form from FormattedInputMsisdnOrNull, or unchanged
 * with identity offsets when that returns null. Both offset mappings count non-whitespace
 * characters: typedOffsets holds the typed-text position after each such character, and the
 * formatted string gives the matching display positions.
 */
package sk.o2.visualtransformations

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class BaseMsisdnVisualTransformation : VisualTransformation {
    val formatter: (String) -> String? = ::FormattedInputMsisdnOrNull

    override fun filter(text: AnnotatedString): TransformedText {
        val formatted = FormattedInputMsisdnOrNull(text.text)
        if (formatted == null) {
            return TransformedText(text, offsetMapping = OffsetMapping.Identity)
        }

        // Typed whitespace is left out of the formatted text, so offsets are carried across by the
        // count of the other characters before them.
        val typedOffsets = listOf(0) + text.withIndex().filter { (_, char) -> !char.isWhitespace() }.map { it.index + 1 }
        return TransformedText(
            text = AnnotatedString(formatted),
            offsetMapping =
                object : OffsetMapping {
                    private val text: String = formatted

                    // Whitespace separators are not part of the typed input.
                    override fun transformedToOriginal(offset: Int): Int {
                        val skipOffsets =
                            this.text.withIndex()
                                .filter { (_, char) -> char.isWhitespace() }
                                .map { it.index }
                        val skippedBefore = skipOffsets.count { it < offset }
                        // Subtracting the whitespace before the cursor gives the non-whitespace
                        // count, which typedOffsets turns back into a typed position, clamped to
                        // its indices.
                        return typedOffsets[(offset - skippedBefore).coerceIn(typedOffsets.indices)]
                    }

                    override fun originalToTransformed(offset: Int): Int {
                        val insertionOffsets =
                            this.text.withIndex()
                                .filter { (_, char) -> !char.isWhitespace() }
                                .map { it.index + 1 }
                        val addedBefore = listOf(0) + insertionOffsets
                        // For typed "ab c", typedOffsets is 0,1,2,4; offset 4 counts four entries,
                        // so addedBefore[3] is returned, the spot after the third non-whitespace
                        // formatted character.
                        return addedBefore[(typedOffsets.count { it <= offset } - 1).coerceIn(addedBefore.indices)]
                    }
                })
    }
}
