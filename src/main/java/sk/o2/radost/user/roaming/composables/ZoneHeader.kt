/*
 * Shows a roaming zone's heading centred in a full-width column, with three parts from top to
 * bottom. First comes the HTML title with a tappable info icon beside it, then a plain-text
 * description, and last the zone's flag image. Tapping the icon calls onZoneInfoClick, and flagRes
 * must be a drawable resource id that painterResource can load.
 */
package sk.o2.radost.user.roaming.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.radost.R
import sk.o2.radost.base.theme.defaultPadding
import sk.o2.text.Texts

@Composable
fun ZoneHeader(
  title: String,
  description: String,
  flagRes: Int,
  onZoneInfoClick: () -> Unit
) {
  Column(
    modifier = Modifier.fillMaxWidth(),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Row(
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // The title goes through HtmlText so it may carry markup, while the description below is
      // plain Text.
      HtmlText(
        text = title,
        style = MaterialTheme.typography.body1,
      )
      // Only the icon is clickable, not the title, and its content description is looked up
      // through Texts by string resource id.
      Icon(
        painter = painterResource(R.drawable.icon_info),
        contentDescription = Texts.getText(R.string.roaming_zones_additional_info),
        modifier = Modifier
          .padding(start = 4.dp)
          .clickable {
            onZoneInfoClick()
          }
      )
    }

    Text(
      text = description,
      style = MaterialTheme.typography.body1,
    )

    // The flag is padded only vertically, which separates it from the description above.
    Image(
      painter = painterResource(flagRes),
      contentDescription = null,
      modifier = Modifier.padding(vertical = defaultPadding)
    )
  }
}
