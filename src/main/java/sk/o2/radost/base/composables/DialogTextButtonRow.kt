package sk.o2.radost.base.composables

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sk.o2.text.Texts

/**
 * Two text buttons side by side at the bottom of a dialog, labelled from string resources; the
 * left one is the secondary action, the right one the primary.
 */
@Composable
fun DialogTextButtonRow(
    @StringRes leftButtonResId: Int,
    @StringRes rightButtonResId: Int,
    modifier: Modifier = Modifier,
    onLeftButtonClick: () -> Unit = {},
    onRightButtonClick: () -> Unit = {},
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(top = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        TextOnlyButton(text = Texts.getText(leftButtonResId), onClick = onLeftButtonClick)
        TextOnlyButton(text = Texts.getText(rightButtonResId), onClick = onRightButtonClick)
    }
}
