package sk.o2.compose.composables

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

object DynamicScrollAdjustmentConnection : NestedScrollConnection {
    // No vertical delta, positive or not, is consumed before the child scrolls.
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset = Offset.Zero
}
