/*
 * Supplies the content for an animated switch keyed on a loading flag. When the flag is true, it
 * shows a small spinner beside an uppercase loading text. When the flag is false, it shows the
 * uppercase label centred across the full width. Both branches fill the width with 4dp horizontal
 * padding.
 */
package sk.o2.radost.base.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

internal class LoadingOrLabelContent(
    private val text: String,
    private val loadingText: String
) : @Composable AnimatedContentScope.(Boolean) -> Unit {

    @Composable
    override fun invoke(contentScope: AnimatedContentScope, isLoading: Boolean) {
        if (isLoading) {
            // Merging descendants makes the spinner and the loading text a single accessibility
            // node.
            Box(
                Modifier.fillMaxWidth().semantics(mergeDescendants = true) {}.padding(horizontal = 4.dp),
                contentAlignment = Alignment.Center
            ) {
                // CenterStart places the spinner at the start edge, while the Box's centre
                // alignment keeps the text in the middle.
                CircularProgressIndicator(
                    Modifier.size(14.dp).align(Alignment.CenterStart),
                    MaterialTheme.colors.d(),
                    strokeWidth = 2.dp
                )
                Text(loadingText.uppercase())
            }
        } else {
            // This branch uses the same full width and padding as the loading Box, so switching
            // branches does not change the width.
            Text(
                text.uppercase(),
                Modifier.fillMaxWidth().padding(horizontal = 4.dp),
                textAlign = TextAlign.Center
            )
        }
    }
}
