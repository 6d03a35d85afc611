/*
 * Draws one bullet row across the full width: a 24 dp bullet icon, then the caller's HTML markup
 * rendered by HtmlText in body1 style. Top and bottom padding come from the shared spacing theme
 * values. Leaving color at Color.Unspecified lets HtmlText and the style pick the text colour.
 */
package sk.o2.radost.intro.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.radost.base.R
import sk.o2.radost.base.theme.spacingLarge
import sk.o2.radost.base.theme.spacingMedium
import sk.o2.radost.base.theme.spacingSmall

@Composable
fun BulletInfoItem(
    text: String,
    color: Color = Color.Unspecified,
) {
    // CenterVertically keeps the icon centred against the text, so multi-line text grows above and
    // below it instead of pushing it to the top.
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = spacingMedium, bottom = spacingLarge),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription makes accessibility services skip the icon and read only the
        // text.
        Image(
            painter = painterResource(id = R.drawable.ic_bullet_dark),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
        HtmlText(
            text = text,
            modifier = Modifier.padding(horizontal = spacingSmall),
            color = color,
            style = MaterialTheme.typography.body1,
        )
    }
}
