/*
 * Draws one clickable SIM order option card: a title, a subtitle of at most two lines, and a
 * bottom row pairing an optional "more info" action with an illustration. Tapping the card runs
 * onClick. When the action is shown and has a handler, taps on the action row go to that handler
 * instead.
 */
package sk.o2.radost.purchase.simorderselection

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import sk.o2.radost.base.theme.contentPadding
import sk.o2.radost.base.theme.getWhiteColor
import sk.o2.radost.base.theme.textSpacing
import sk.o2.text.Texts

/**
 * showAction decides whether the more-info row appears. onActionClick may be null, and then the
 * row is shown but cannot be clicked.
 */
@Composable
internal fun SimOrderOptionContent(
    @StringRes titleRes: Int,
    @StringRes subtitleRes: Int,
    showAction: Boolean,
    onActionClick: (() -> Unit)?,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit
) {
    // The whole column is clickable, so taps anywhere outside a clickable action row reach
    // onClick.
    Column(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = Texts.getText(titleRes),
            color = MaterialTheme.colors.getWhiteColor(),
            style = MaterialTheme.typography.h4
        )

        // Subtitle text beyond two lines is cut off.
        Text(
            modifier = Modifier.padding(top = textSpacing),
            text = Texts.getText(subtitleRes),
            color = MaterialTheme.colors.getWhiteColor(),
            style = MaterialTheme.typography.body1,
            maxLines = 2
        )

        // SpaceBetween puts the action row or the spacer at the start and the image at the end,
        // both aligned to the bottom.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {
            if (showAction) {
                // The clickable is added only when onActionClick is non-null. Merged semantics let
                // accessibility services read the icon and label as one element.
                Row(
                    modifier = Modifier
                        .then(onActionClick?.let { Modifier.clickable(onClick = it) } ?: Modifier)
                        .semantics(mergeDescendants = true) {},
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Icon(
                        modifier = Modifier.padding(end = 4.dp),
                        painter = painterResource(id = R.drawable.ic_more_info),
                        contentDescription = null,
                        tint = MaterialTheme.colors.getWhiteColor()
                    )

                    Text(
                        text = Texts.getText(R.string.simorderselection_more_info).uppercase(),
                        color = MaterialTheme.colors.getWhiteColor(),
                        style = MaterialTheme.typography.button,
                        textAlign = TextAlign.Center
                    )
                }
            } else {
                // Without the action, the weighted spacer fills the free width so the image still
                // sits at the end.
                Spacer(modifier = Modifier.weight(1f))
            }

            // With no content description, accessibility services treat the illustration as
            // decorative.
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null
            )
        }
    }
}
