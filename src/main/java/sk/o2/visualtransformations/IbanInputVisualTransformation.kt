/*
 * Shows an IBAN in space-separated groups of four once the typed text matches the IBAN shape, has
 * mod 97 equal to 1 and has been passed to Iban.validate. Any other text is shown unchanged with
 * identity offsets, and the grouped text uses fixed arithmetic offsets.
 */
package sk.o2.visualtransformations

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import java.math.BigInteger
import sk.o2.base.value.Iban

class IbanInputVisualTransformation : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val formatted =
            text.text
                .takeIf { Regex("[A-Z]{2}[0-9]{2}[A-Z0-9]{1,30}").matches(it) }
                ?.takeIf {
                    // The first four characters are moved to the end and each character becomes
                    // its Character.getNumericValue digits, with letters giving 10 to 35.
                    val mod97 = (it.substring(4) + it.take(4))
                        .map { Character.getNumericValue(it).toString() }
                        .joinToString(separator = "")
                        .let(::BigInteger)
                        .mod(BigInteger("97"))
                    mod97.toInt() == 1
                }
                ?.also { Iban.validate(it) }
                ?.let {
                    buildString {
                        it.forEachIndexed { index, c ->
                            append(c)
                            // Index % 4 == 3 ends a group, and the length check keeps a space off
                            // the end when the length is a multiple of four.
                            if (index % 4 == 3 && index < it.length - 1) {
                                append(" ")
                            }
                        }
                    }
                }

        return if (formatted == null) {
            TransformedText(
                text,
                offsetMapping = OffsetMapping.Identity,
            )
        } else {
            TransformedText(
                AnnotatedString(formatted),
                object : OffsetMapping {
                    // A space follows every complete group of four characters except the last.
                    override fun originalToTransformed(offset: Int): Int =
                        if (offset <= 0) 0 else offset + (offset - 1) / 4

                    // Every five display positions hold four characters and one space; in "ABCD
                    // EFGH IJ", offset 10 gives 10 - 2 = 8.
                    override fun transformedToOriginal(offset: Int): Int =
                        offset - offset / 5
                },
            )
        }
    }
}
