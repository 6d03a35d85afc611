package sk.o2.radost.user.dashboard.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import sk.o2.radost.base.composables.Card

/**
 * Puts the given content in a Card of the given color and passes the title, bottom message and
 * soft-limit flag to BaseDashboardCardContent.
 */
@Composable
fun BaseDashboardCard(
    modifier: Modifier,
    color: Color,
    title: String,
    softLimitReached: Boolean,
    bottomMessage: String,
    content: @Composable () -> Unit,
) = Card(modifier, color) {
    BaseDashboardCardContent(content, bottomMessage, title, softLimitReached)
}
