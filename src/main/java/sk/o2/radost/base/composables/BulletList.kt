/*
 * Renders strings as a vertical list where each row is an icon followed by text drawn by HtmlText,
 * with accessibility semantics that describe the list as a one-column collection. The Column sets
 * collection info for the whole list. Each Row sets its own item info and merges its children, so
 * a screen reader treats the icon and text as one item. The gap between rows comes from
 * strokeWidth.
 */
package sk.o2.radost.base.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.radost.base.R
import sk.o2.radost.base.theme.iconTextSpacing
import sk.o2.radost.base.theme.listItemSpacing

/**
 * strokeWidth is used as the vertical gap between rows, not as a line width; it defaults to
 * listItemSpacing.
 */
@Composable
fun BulletList(
    modifier: Modifier = Modifier,
    items: List<String>,
    color: Color = LocalContentColor.current,
    strokeWidth: Dp = listItemSpacing,
    // Default bullet icon drawable resource
    @DrawableRes icon: Int = R.drawable.ic_bullet_dark
) {
    Column(
        modifier = modifier.semantics {
            // rowCount equals items.size, so three items are announced as a list of three; an
            // empty list gives zero rows and renders no children.
            collectionInfo = CollectionInfo(rowCount = items.size, columnCount = 1)
        },
        verticalArrangement = Arrangement.spacedBy(strokeWidth)
    ) {
        items.forEachIndexed { index, item ->
            Row(
                modifier = Modifier.fillMaxWidth().semantics(mergeDescendants = true) {
                    collectionItemInfo = CollectionItemInfo(
                        rowIndex = index,
                        rowSpan = 1,
                        columnIndex = 0,
                        columnSpan = 1
                    )
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is decorative: a null contentDescription keeps it out of spoken output,
                // and its fixed 24 dp size does not follow the text size.
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
                HtmlText(
                    text = item,
                    modifier = Modifier.padding(start = iconTextSpacing),
                    color = color,
                    style = MaterialTheme.typography.body1
                )
            }
        }
    }
}
