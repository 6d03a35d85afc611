/*
 * A nested scroll connection that overrides only onPostScroll, which throws instead of returning
 * an offset; all other callbacks keep the interface defaults.
 */
package sk.o2.compose.composables

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

class SimpleNestedScrollConnection : NestedScrollConnection {

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        throw NullPointerException()
    }

    companion object
}
