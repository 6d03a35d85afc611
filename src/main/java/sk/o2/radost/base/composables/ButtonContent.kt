/*
 * Passes the current value of enabledState, plus the label and description, to
 * AnimatedProcessingState; the state is read inside invoke, so this content recomposes when it
 * changes.
 */
package sk.o2.radost.base.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Button content composables.
 */

internal class ButtonContent(
    private val label: String,
    private val description: String,
    private val enabledState: MutableState<Boolean>
) : @Composable RowScope.() -> Unit {

    @Composable
    override fun invoke(rowScope: RowScope) {
        AnimatedProcessingState(enabledState.value, label, description)
    }
}
