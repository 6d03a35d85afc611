package sk.o2.visualtransformations

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class BaseMsisdnVisualTransformation : VisualTransformation {
    /**
     * References the same parser that transformText calls directly.
     */
    val formatter: (String) -> String? = ::FormattedInputMsisdnOrNull

    override fun filter(text: AnnotatedString): TransformedText {
        val formatted = FormattedInputMsisdnOrNull(text.text)
        // Input that does not match the pattern is shown as typed, with an identity mapping.
        if (formatted == null) {
            return TransformedText(text, offsetMapping = OffsetMapping.Identity)
        }

        return TransformedText(
            text = AnnotatedString(formatted),
            offsetMapping =
                object : OffsetMapping {
                    private val text = formatted

                    // Whitespace separators are not part of the typed input.
                    override fun originalToTransformed(offset: Int): Int {
                        val skipOffsets =
                            text.withIndex()
                                .filter { (_, char) -> char.isWhitespace() }
                                .map { it.index }
                        val skippedBefore = skipOffsets.count { it < offset }
                        return offset - skippedBefore
                    }

                    override fun transformedToOriginal(offset: Int): Int {
                        val insertionOffsets =
                            text.withIndex()
                                .filter { (_, char) -> !char.isWhitespace() }
                                .map { it.index + 1 }
                        // A leading 0 maps the start of the field. Clamping keeps offsets past the
                        // last kept character in bounds.
                        val addedBefore = listOf(0) + insertionOffsets
                        return addedBefore[offset.coerceIn(addedBefore.indices)]
                    }
                })
    }
}
