/*
 * Shows the over-usage details sheet as a centred, vertically scrollable column of header and
 * content, both built from the same State, with a drag handle drawn over its top edge. Pay and
 * retry clicks pass straight through to the content.
 */
package sk.o2.radost.user.dashboard.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import sk.o2.compose.composables.withTag
import sk.o2.radost.base.theme.tealBlue

private class OverUsageDetailsDialogScreenLambda(private val state: OverUsageDetailsDialogViewModel.State, private val onPayClick: () -> Unit, private val onRetryClick: () -> Unit) {
    @Composable operator fun invoke() {
        // The handle is the Box's second child, so it is drawn over the column and stays pinned at
        // the top while the column scrolls beneath it.
        Box {
            // The nested scroll connection comes before verticalScroll so that a view-based
            // parent, such as a hosting bottom sheet, sees the column's scroll deltas.
            Column(
                Modifier
                    .nestedScroll(rememberNestedScrollInteropConnection())
                    .verticalScroll(rememberScrollState())
                    .withTag("overUsageDetailsDialogScreenBodyColumn"),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally) {
                OverUsageDetailsDialogHeader(state = state)
                OverUsageDetailsDialogContent(state = state, onPayClick = onPayClick, onRetryClick = onRetryClick)
            }
            // drag handle on top of the sheet
            Box(Modifier
                .align(Alignment.TopCenter)
                .padding(top = 16.dp)
                .size(width = 50.dp, height = 4.dp)
                .background(tealBlue.copy(alpha = 0.1f), RoundedCornerShape(2.dp)))
        }
    }
}
