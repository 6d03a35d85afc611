/*
 * Sums two PaddingValues side by side. The returned object recomputes each side from both operands
 * on every call rather than caching the totals.
 */
package sk.o2.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/** Side by side sum of two paddings, e.g. the navigation bar insets plus a screen padding. */
operator fun PaddingValues.plus(other: PaddingValues): PaddingValues {
    // Needed because inside the object below, this refers to the object itself, not to the left
    // operand.
    val base = this
    return object : PaddingValues {
        override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp =
            base.calculateLeftPadding(layoutDirection) + other.calculateLeftPadding(layoutDirection)

        override fun calculateTopPadding(): Dp = base.calculateTopPadding() + other.calculateTopPadding()

        override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp =
            base.calculateRightPadding(layoutDirection) + other.calculateRightPadding(layoutDirection)

        override fun calculateBottomPadding(): Dp = base.calculateBottomPadding() + other.calculateBottomPadding()
    }
}
