/*
 * Lays out a recommendation block as three pieces emitted in sequence into the caller's layout: a
 * header label, a row pairing a decorative dot with HTML-rendered description text, and a divider.
 * All three share one horizontal inset so their edges line up, and the optional callback reaches
 * only links inside the description.
 */
package sk.o2.radost.user.roaming.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.radost.R
import sk.o2.radost.base.composables.Divider
import sk.o2.radost.base.theme.defaultPadding
import sk.o2.radost.base.theme.iconPadding

@Composable
fun RecommendationSection(
  text: String,
  description: String,
  onClick: (() -> Unit)?,
) {
  // Read once and reused for the header, the row and the divider, so changing it here moves all
  // three together.
  val horizontalPadding = defaultPadding
  HeaderLabel(text = text, modifier = Modifier.padding(horizontal = horizontalPadding))
  // The single-argument padding applies to all four sides, so the row also gets vertical space
  // between the header and the divider.
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .padding(horizontalPadding),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(6.dp),
  ) {
    // A null content description makes accessibility services treat the dot as decorative.
    Image(
      painter = painterResource(R.drawable.ic_blue_dot),
      contentDescription = null,
      modifier = Modifier.padding(end = iconPadding),
    )
    HtmlText(
      text = description,
      style = MaterialTheme.typography.body1,
      linkStyle = SpanStyle(
        color = Color.Unspecified,
        fontWeight = FontWeight.Bold,
        textDecoration = TextDecoration.Underline,
      ),
      // Links are only clickable when a handler is supplied
      onLinkClick = if (onClick != null) { { _ -> onClick() } } else null,
    )
  }
  Divider(modifier = Modifier.padding(horizontal = horizontalPadding))
}
