package sk.o2.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/** Internal - typically need to use the public [addPaddingValues] to create an instance of this class. */
internal class AddPaddingValues(private val base: PaddingValues, private val extra: PaddingValuesImpl) : PaddingValues {
    /**
     * Each side sums base with a value from extra; a pairs with extra.d and d with extra.b, while
     * b and c pass layoutDirection to both.
     */
    override fun a(): Dp = base.a() + extra.d

    override fun b(layoutDirection: LayoutDirection): Dp = base.b(layoutDirection) + extra.b(layoutDirection)

    override fun c(layoutDirection: LayoutDirection): Dp = base.c(layoutDirection) + extra.c(layoutDirection)

    override fun d(): Dp = base.d() + extra.b
}
