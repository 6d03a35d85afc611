/*
 * Holds a title's line height in pixels, top padding and line count as an immutable value with
 * field-by-field equality, hashing and text form, so two instances are equal only when all three
 * match.
 */
package sk.o2.radost.base.composables

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
internal class TitleProperties(
    val lineHeightPx: Float,
    val paddingTop: Dp,
    val lineCount: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TitleProperties) return false

        if (lineCount != other.lineCount) return false
        // The Float is compared with compareTo, so NaN equals NaN while 0.0 and -0.0 differ. This
        // is consistent with Float.hashCode.
        if (lineHeightPx.compareTo(other.lineHeightPx) != 0) return false
        if (paddingTop != other.paddingTop) return false

        return true
    }

    override fun hashCode(): Int {
        var result = lineCount
        result = 31 * result + lineHeightPx.hashCode()
        result = 31 * result + paddingTop.hashCode()
        return result
    }

    override fun toString(): String {
        return "TitleProperties(lineCount=$lineCount, lineHeightPx=$lineHeightPx, paddingTop=$paddingTop)"
    }

}
