/*
 * Draws the business-messages toolbar: a full-width box holding a centred title marked as a
 * heading, an optional close button in the top-start corner and an optional icon action in the
 * top-end corner. Each button appears only when its argument is non-null, so callers can show
 * neither, either or both. The close button uses a fixed icon and label, while the action button
 * takes its icon, click handler and spoken label from a ToolbarAction.
 */
package sk.o2.radost.user.businessmessages

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import sk.o2.compose.composables.withTag
import sk.o2.radost.base.composables.ScreenTitle
import sk.o2.radost.base.theme.ToolbarTopPadding

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun BusinessMessagesToolbar(
    modifier: Modifier = Modifier,
    title: String,
    onClick: (() -> Unit)?,
    action: ToolbarAction?
) {
    Box(modifier = modifier.fillMaxWidth().padding(top = ToolbarTopPadding).withTag("businessMessagesToolbarbox")) {
        // With a null handler no close button is drawn, leaving the title and any action.
        if (onClick != null) {
            IconButton(
                onClick = onClick,
                modifier = Modifier.align(Alignment.TopStart).withTag("businessMessagesToolbarIconButton")
            ) {
                Icon(
                    imageVector = Icons.Outlined.Close,
                    contentDescription = stringResource(R.string.business_messages_close)
                )
            }
        }

        // The 52dp padding on both sides reserves room for the corner buttons, and the heading
        // semantic lets accessibility services treat the title as a heading.
        ScreenTitle(
            modifier =
                Modifier.align(Alignment.Center)
                    .padding(horizontal = 52.dp)
                    .semantics { heading() }
                    .withTag("businessMessagesToolbarScreenTitle"),
            title = title
        )

        if (action != null) {
            // The 12dp end padding moves the action button in from the top-end edge, while the
            // close button has no such padding.
            IconButton(
                onClick = action.action,
                modifier = Modifier.align(
                    Alignment.TopEnd
                ).padding(end = 12.dp).withTag("businessMessagesToolbarActionIconButton")
            ) {
                // resId must name a vector drawable, since vectorResource loads it as an
                // ImageVector, and actionDescription is what screen readers announce.
                Icon(
                    imageVector = ImageVector.vectorResource(id = action.resId),
                    contentDescription = action.actionDescription
                )
            }
        }
    }
}
