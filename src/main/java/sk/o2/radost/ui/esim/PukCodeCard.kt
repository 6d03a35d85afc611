/*
 * Renders the PUK section of the eSIM flow: a bold centered title, a dimmed centered description,
 * and a card holding the given PUK code that passes the code to onCopyPukClick when tapped. The
 * three elements are emitted one after another with no wrapping layout, so the caller's container
 * decides how they stack.
 */
package sk.o2.radost.ui.esim

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import sk.o2.radost.base.composables.Card
import sk.o2.radost.base.theme.ScreenHorizontalPadding
import sk.o2.radost.base.theme.ScreenTopPadding
import sk.o2.radost.base.theme.SectionTopPadding
import sk.o2.radost.base.theme.withContentAlpha
import sk.o2.text.R
import sk.o2.text.Texts

@Composable
fun PukCodeCard(
    pukCode: String,
    onCopyPukClick: (String) -> Unit,
) {
    // fillMaxWidth gives the Text the full available width, so TextAlign.Center centers the title
    // across the screen rather than inside a box that only fits the text.
    Text(
        text = Texts.getText(R.string.puk_activation_title),
        modifier =
            Modifier
                .padding(top = ScreenTopPadding)
                .fillMaxWidth(),
        textAlign = TextAlign.Center,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.body1,
    )
    Text(
        text = Texts.getText(R.string.puk_activation_description),
        modifier =
            Modifier.padding(top = 8.dp).fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body2,
        color = withContentAlpha(LocalContentColor.current),
    )
    // Padding comes before fillMaxWidth, so the card fills whatever width is left after the
    // horizontal inset on both sides.
    Card(
        content = {
            // Tapping the code hands it to the copy callback
            Text(
                text = pukCode,
                modifier = Modifier.clickable { onCopyPukClick(pukCode) },
                style = MaterialTheme.typography.h6,
            )
        },
        modifier =
            Modifier
                .padding(top = SectionTopPadding)
                .padding(horizontal = ScreenHorizontalPadding)
                .fillMaxWidth(),
    )
}
