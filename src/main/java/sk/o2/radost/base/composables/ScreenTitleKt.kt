/*
 * Renders a centred h3 screen title, capped at three lines and ending in an ellipsis. The text
 * comes either from a string resource resolved through Texts or from a ready string, and the
 * resource overload only resolves the text and delegates.
 */
package sk.o2.radost.base.composables

import androidx.annotation.StringRes
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import sk.o2.text.Texts

@ExperimentalComposeUiApi
@Composable
internal fun ScreenTitle(
    modifier: Modifier,
    @StringRes titleRes: Int
) {
    ScreenTitle(
        modifier = modifier,
        title = Texts.getText(titleRes)
    )
}

@ExperimentalComposeUiApi
@Composable
internal fun ScreenTitle(
    modifier: Modifier,
    title: String
) {
    Text(
        text = title,
        modifier = modifier.semantics(mergeDescendants = false) {
            // The tag is not exposed as a resource id and is the same on every screen, so tests
            // find it through Compose semantics and expect one title per screen.
            testTagsAsResourceId = false
            testTag = "harmonogram-screen-title"
        },
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
        style = MaterialTheme.typography.h3
    )
}
