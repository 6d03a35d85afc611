package sk.o2.radost.user.dashboard.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import sk.o2.radost.base.composables.Card
import sk.o2.radost.base.theme.cardPadding
import sk.o2.radost.base.theme.getCaptionTextStyle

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

/**
 * The card's title, its body, and the message under it, all in the card's content colour, which reads on
 * the card's colour (the over-usage cards pass the soft-limit flag on each of their colours, the red too).
 */
@Composable
private fun BaseDashboardCardContent(content: @Composable () -> Unit, bottomMessage: String, title: String, softLimitReached: Boolean) {
    Column(modifier = Modifier.padding(cardPadding), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            text = title,
            style = MaterialTheme.typography.subtitle1,
        )
        content()
        Text(text = bottomMessage, style = MaterialTheme.typography.getCaptionTextStyle())
    }
}
