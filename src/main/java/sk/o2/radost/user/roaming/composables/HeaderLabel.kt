/*
 * Provides two purple caption-style section labels that uppercase their text with Locale.ROOT. The
 * second label adds an info icon that reports taps through a callback.
 */
package sk.o2.radost.user.roaming.composables

import androidx.compose.foundation.clickable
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
import sk.o2.radost.R
import sk.o2.radost.base.theme.getCaptionTextStyle
import sk.o2.radost.base.theme.purple
import sk.o2.text.Texts
import java.util.Locale

@Composable
fun HeaderLabel(modifier: Modifier, text: String) {
  Text(
          modifier = modifier.fillMaxWidth(),
          text = text.uppercase(Locale.ROOT),
          color = purple,
          style = MaterialTheme.typography.getCaptionTextStyle(),
  )
}

@Composable
fun HeaderLabelWithIcon(modifier: Modifier, text: String, onIconClick: () -> Unit) {
    // Unlike HeaderLabel, this row does not fill the width, so the icon sits right after the text.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text.uppercase(Locale.ROOT),
            color = purple,
            style = MaterialTheme.typography.getCaptionTextStyle(),
        )
        // Only the icon is tappable. Because the 4.dp start padding comes before clickable in the
        // chain, the gap lies outside the tappable area.
        Icon(
            modifier = Modifier
                .padding(start = 4.dp)
                .clickable(onClick = onIconClick),
            painter = painterResource(id = R.drawable.icon_info),
            tint = purple,
            contentDescription = Texts.getText(R.string.voices__accessibility__more_info__description),
        )
    }
}
