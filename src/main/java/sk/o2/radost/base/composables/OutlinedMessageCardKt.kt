/*
 * Wraps a DashboardNotification in a Card with the theme's surface colour, a 1 dp paleGreyBlue
 * border and 7 dp rounded corners, passing text, subtitle and the click handler straight through.
 */
package sk.o2.radost.base.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sk.o2.radost.base.theme.paleGreyBlue

@Composable
fun OutlinedMessageCard(
    modifier: Modifier = Modifier,
    text: String,
    subtitle: String? = null,
    onClick: (() -> Unit)? = null
) {
    Card(
        modifier = modifier,
        backgroundColor = MaterialTheme.colors.surface,
        border = BorderStroke(width = 1.dp, color = paleGreyBlue),
        shape = RoundedCornerShape(7.dp),
    ) {
        // A null onClick is passed on unchanged, so DashboardNotification decides how a card
        // without a click handler behaves.
        DashboardNotification(
            text = text,
            subtitle = subtitle,
            onClick = onClick
        )
    }
}
