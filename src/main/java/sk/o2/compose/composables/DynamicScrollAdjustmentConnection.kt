package sk.o2.compose.composables

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

object DynamicScrollAdjustmentConnection : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Non-positive vertical deltas are not consumed
        if (!(available.y > 0f)) {
            return Offset.Zero
        }
        // A positive delta is not consumed before the child scrolls.
        return Offset.Zero
    }
}
