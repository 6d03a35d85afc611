/*
 * Draws the body of a service card: the item's description text in a column, padded at the sides
 * and bottom and tagged for lookup, followed by whatever caller-supplied composable goes under it.
 */
package sk.o2.radost.settings.tariffservices

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sk.o2.compose.composables.withTag
import sk.o2.radost.base.theme.bottomPadding
import sk.o2.radost.base.theme.horizontalPadding

@Composable
fun AnimatedVisibilityScope.ServiceCardContent(
    item: ServiceItem,
    content: @Composable () -> Unit,
) {
    Column {
        Text(
            text = item.description,
            modifier = Modifier
                .padding(start = horizontalPadding, end = horizontalPadding, bottom = bottomPadding)
                .withTag("tariffServicesScreenServiceCardText"),
            style = MaterialTheme.typography.body2,
        )
        // The caller's content renders after the description, so it always sits below the text in
        // the same column.
        content()
    }
}
