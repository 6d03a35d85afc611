/*
 * Lays out an optional centered title above caller content in a single column. The modifier
 * applies to the column, not to the title or the content.
 */
package sk.o2.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** A block with an optional title line above its content; no title, no line. */
@Composable
fun Section(title: String?, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Column(modifier = modifier) {
        // A null title skips the text entirely, so the content starts at the column's top with no
        // 8 dp gap.
        if (title != null) {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
                style = MaterialTheme.typography.body2,
                color = MaterialTheme.colors.onSurface,
                textAlign = TextAlign.Center,
            )
        }
        content()
    }
}
