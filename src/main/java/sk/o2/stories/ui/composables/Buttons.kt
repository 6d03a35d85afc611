/*
 * Renders a story's call-to-action buttons in a padded column. The first item becomes a full-width
 * primary button, and the next one or two items appear below it as secondary buttons, either alone
 * at full width or side by side at equal widths. Each item's own isEnabled decides whether its
 * button accepts clicks, while the shared enabled flag only changes how opaque the labels are. A
 * click hands back the item that was tapped.
 */
package sk.o2.stories.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextOverflow

import sk.o2.stories.ui.StoryViewItem

@Composable
internal fun StoryButtons(modifier: Modifier, items: List<StoryViewItem.Button>, enabled: Boolean, onButtonClick: (StoryViewItem.Button) -> Unit) {
    // An empty list renders nothing at all, not even the padded column, and every later step can
    // rely on a first item.
    val mainButton = items.firstOrNull() ?: return
    Column(
        modifier = modifier
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        StoryButton(
            modifier = Modifier.fillMaxWidth(),
            text = mainButton.text.orEmpty(),
            enabled = enabled,
            buttonEnabled = mainButton.isEnabled,
            primary = true,
            onClick = { onButtonClick(mainButton) }
        )

        // Only the first two of these are ever shown; for example, five items give one primary and
        // two secondary buttons, and the last two items are not rendered.
        val secondaryButtons = items.drop(n = 1)
        if (secondaryButtons.isNotEmpty()) {
            // The 8dp gap is added only when a secondary button follows, so a lone primary button
            // has no trailing space.
            Spacer(modifier = Modifier.height(8.dp))
            if (secondaryButtons.count() == 1) {
                StoryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = secondaryButtons[0].text.orEmpty(),
                    enabled = enabled,
                    buttonEnabled = secondaryButtons[0].isEnabled,
                    primary = false,
                    onClick = { onButtonClick(secondaryButtons[0]) }
                )
            } else {
                // Each button gets weight 1f, so the two share the row equally after the 8dp
                // spacing is taken out; a row 300dp wide gives each button 146dp.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    StoryButton(
                        modifier = Modifier.weight(1f),
                        text = secondaryButtons[0].text.orEmpty(),
                        enabled = enabled,
                        buttonEnabled = secondaryButtons[0].isEnabled,
                        primary = false,
                        onClick = { onButtonClick(secondaryButtons[0]) }
                    )
                    StoryButton(
                        modifier = Modifier.weight(1f),
                        text = secondaryButtons[1].text.orEmpty(),
                        enabled = enabled,
                        buttonEnabled = secondaryButtons[1].isEnabled,
                        primary = false,
                        onClick = { onButtonClick(secondaryButtons[1]) }
                    )
                }
            }
        }
    }
}

/**
 * Picks the theme's primary or secondary colors for the background and content, fixes the height
 * at 48dp, and sets both default and pressed elevation to zero so the button stays flat when
 * pressed. Only buttonEnabled reaches the Material Button's enabled state, so a button dimmed
 * through enabled can still be clicked.
 */
@Composable
private fun StoryButton(modifier: Modifier, text: String, enabled: Boolean, buttonEnabled: Boolean, primary: Boolean = false, onClick: () -> Unit) {
    val buttonColors = if (primary) {
        ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.primary,
            contentColor = MaterialTheme.colors.onPrimary
        )
    } else {
        ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.secondary,
            contentColor = MaterialTheme.colors.onSecondary
        )
    }

    Button(
        onClick = onClick,
        modifier = modifier.height(height = 48.dp),
        enabled = buttonEnabled,
        colors = buttonColors,
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp
        ),
        contentPadding = PaddingValues(12.dp),
        content = { ButtonContent(text, enabled) }
    )
}

/** A button's label; dimmed while the buttons are not [enabled] (e.g. while playback is held). */
@Composable
private fun ButtonContent(text: String, enabled: Boolean) {
    // Long labels are kept to one line and end in an ellipsis, so the text fits inside the fixed
    // 48dp button height.
    Text(
        text = text,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        modifier = Modifier.alpha(if (enabled) 1f else 0.6f),
    )
}
