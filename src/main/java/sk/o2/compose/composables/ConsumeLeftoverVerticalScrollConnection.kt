package sk.o2.compose.composables

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Velocity

/**
 * Indicates that the container with this modifier consumes all of the leftover scroll
 */
object ConsumeLeftoverVerticalScrollConnection : NestedScrollConnection {
    /**
     * Claims all leftover scroll, so none reaches parent containers.
     */
    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset = available

    /**
     * Consumes nothing before the child flings.
     */
    override suspend fun onPreFling(available: Velocity) = Velocity.Zero

    /**
     * Absorbs all fling velocity the child left over.
     */
    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity = available

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset = Offset.Zero
}

/** The container consumes all leftover scroll (see [ConsumeLeftoverVerticalScrollConnection]). */
fun Modifier.consumeLeftoverVerticalScroll(): Modifier = nestedScroll(ConsumeLeftoverVerticalScrollConnection)
