/*
 * Draws a rounded, clickable roaming service card: a header row with the title and an accordion
 * icon, and below it an inset surface that hosts the caller's content slot. The style enum picks
 * both the card background and the title colour, and the alpha state fades only the title text.
 */
package sk.o2.radost.user.roaming.zone2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sk.o2.radost.R
import sk.o2.radost.base.theme.AccentColor
import sk.o2.radost.base.theme.ContrastColor
import sk.o2.radost.base.theme.DefaultPadding

@Composable
internal fun RoamingServiceCardContent(
  enabled: Boolean,
  onClick: (() -> Unit),
  text: String,
  style: RoamingServiceCardStyle,
  alpha: State<Float>,
  content: @Composable () -> Unit
) {
  // HIGHLIGHTED takes the accent colour as background and DEFAULT the contrast colour; the title
  // colour below is chosen from the same style value.
  val backgroundColor = when (style) {
    RoamingServiceCardStyle.HIGHLIGHTED -> AccentColor
    RoamingServiceCardStyle.DEFAULT -> ContrastColor
  }
  Surface(
    shape = RoundedCornerShape(10.dp),
    color = backgroundColor
  ) {
    // The clickable modifier wraps both the header and the content surface, so a tap anywhere on
    // the card calls onClick; with enabled false, taps do nothing.
    Column(modifier = Modifier.clickable(enabled = enabled, onClick = onClick)) {
      Column(Modifier.padding(DefaultPadding)) {
        // Only the title takes alpha.value, so 0.5 gives a half-opaque title; the icon gets no
        // tint or alpha here.
        val contentColor = when (style) {
          RoamingServiceCardStyle.HIGHLIGHTED -> ContrastColor.copy(alpha.value)
          RoamingServiceCardStyle.DEFAULT -> MaterialTheme.colors.primary.copy(alpha.value)
        }
        Row(
          modifier = Modifier.fillMaxWidth(),
          verticalAlignment = Alignment.CenterVertically,
          horizontalArrangement = Arrangement.SpaceBetween
        ) {
          Text(
            modifier = Modifier,
            text = text,
            color = contentColor,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.body1
          )
          Icon(
            painter = painterResource(id = R.drawable.ic_accordion_24dp),
            contentDescription = null
          )
        }
      }
      // Inset 4 dp on the sides and bottom with an 8 dp corner radius, smaller than the outer 10
      // dp, so the content panel sits inside the card's rounded edge.
      Surface(
        modifier = Modifier.padding(start = 4.dp, end = 4.dp, bottom = 4.dp),
        shape = RoundedCornerShape(8.dp),
        color = MaterialTheme.colors.surface,
        content = content
      )
    }
  }
}
